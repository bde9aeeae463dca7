/*
 * Hosts a custom reading editor with two pages: a ViewPager2 holds an edit fragment and a preview
 * fragment, and a radio group mirrors which page is showing. Checking a radio button moves the
 * pager. Selecting a page stores its position in viewModel.index, relabels the action button and
 * checks the matching radio button. Clicks and view-model LiveData updates are routed to
 * CustomReadEditorClickListener and CustomReadEditorCallback instances. Back presses go through
 * handleBackPress, which asks for confirmation before leaving only when the sentences have both a
 * non-blank title and non-blank content.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityCustomReadEditorBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder

class CustomReadEditorActivity : BaseVBActivity<ActivityCustomReadEditorBinding>() {
    /**
     * The same lazily inflated instance is returned by createBinding, so the base class and this
     * activity share one view tree.
     */
    val binding by lazy {
        ActivityCustomReadEditorBinding.inflate(layoutInflater)
    }
    // The view model takes the list rule from the intent, so it needs the factory.
    @get:JvmName("viewModel")
    val viewModel: CustomReadEditorViewModel by viewModels { EditorLazyProvider(this, 6)() as ViewModelProvider.Factory }

    private val pagerAdapter by lazy {
        PagerAdapter(this)
    }
    private val checkedChangeListener by lazy {
        // rbPreview selects page 0 and rbResult selects page 1. A blank rbResult label leaves the
        // page where it is, and any other checked id does nothing.
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (group.findViewById<View>(checkedId)) {
                binding.rbPreview -> {
                    binding.containerVp.currentItem = 0
                }
                binding.rbResult -> {
                    if (binding.rbResult.text.isBlank()) return@OnCheckedChangeListener
                    binding.containerVp.currentItem = 1
                }
                else -> {}
            }
        }
    }
    val onPageChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.index = position
                // Page 0 shows the submit label and every other position shows the confirm label.
                binding.tvActionBtn.text = when (position) {
                    0 -> getString(R.string.label_submit)
                    else -> getString(R.string.label_sure)
                }
                // Check the matching radio button without letting the listener switch pages again
                with(binding.rgRead) {
                    val radioGroupListener = checkedChangeListener
                    setOnCheckedChangeListener(null)
                    val radioButton = getChildAt(position) as? RadioButton
                    if (radioButton != null) {
                        check(radioButton.id)
                        setOnCheckedChangeListener(radioGroupListener)
                    }
                }
            }
        }
    }
    /**
     * The callback is enabled from creation, so every back press runs handleBackPress instead of
     * the default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@CustomReadEditorActivity.handleBackPress()
        }
    }

    override fun getViewModel(): ViewModel = viewModel

    override fun createBinding(): ActivityCustomReadEditorBinding = binding

    override fun initParams(bundle: Bundle?) {
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        with(binding) {
            // The radio listener is attached only further down, so this initial check does not
            // move the pager.
            rgRead.check(R.id.rb_preview)
            // Apply the current page state once the radio group is laid out
            rgRead.post { onPageChangeListener.onPageSelected(containerVp.currentItem) }

            containerVp.apply {
                // Swiping is disabled, so the page changes only through the radio group or through
                // code that sets currentItem.
                isUserInputEnabled = false
                // The fragment order fixes the page indexes: the edit fragment is page 0 and the
                // preview fragment is page 1.
                pagerAdapter.addFragments(
                    listOf(
                        CustomReadEditFragment() to getString(R.string.label_edit),
                        CustomReadPreviewFragment() to getString(R.string.label_preview)
                    )
                )
                adapter = pagerAdapter
            }

            clGoToPractice.setOnClickListener(CustomReadEditorClickListener(this@CustomReadEditorActivity, 0))
            containerVp.registerOnPageChangeCallback(onPageChangeListener)
            rgRead.setOnCheckedChangeListener(checkedChangeListener)
            tvActionBtn.setOnClickListener(CustomReadEditorClickListener(this@CustomReadEditorActivity, 1))
        }

        // Each LiveData is observed with this activity as the lifecycle owner, so the observers
        // are delivered updates only while the activity is active.
        viewModel.errorEvent.observe(this, FunctionObserverAdapter({ CustomReadEditorCallback(this, 1).invoke(it) }, 21))
        viewModel.message.observe(this, FunctionObserverAdapter({ CustomReadEditorCallback(this, 2).invoke(it) }, 21))
        viewModel.finishEvent.observe(this, FunctionObserverAdapter({ CustomReadEditorCallback(this, 3).invoke(it) }, 21))
        viewModel.sentences.observe(this, FunctionObserverAdapter({ CustomReadEditorCallback(this, 4).invoke(it) }, 21))

    }

    fun handleBackPress() {
        // Hides the soft keyboard, if it is showing, before deciding whether to leave.
        if (KeyboardUtils.isSoftInputVisible(this)) { KeyboardUtils.hideSoftInput(this) }

        val sentences = viewModel.sentences.value
        // Any missing or blank field exits immediately. For example, the title "Intro" with blank
        // content finishes without asking, and so does a null sentences value.
        if (sentences == null || sentences.title.isBlank() || sentences.content.isBlank()) {
            finish()
            return
        }

        // When both fields have text, a dialog offers exit, coloured with the error colour and
        // handled by CustomReadEditorCallback, or cancel, which has no click handler.
        AlertDialogBuilder(this).apply {
            setTitle(getString(R.string.label_content_not_saved))
            setMessage(getString(R.string.label_editing_content_not_saved_tips))
            setPositiveButton(
                R.string.label_exit,
                TextColor.Resource(R.color.error),
                onClick = CustomReadEditorCallback(this@CustomReadEditorActivity, 0)
            )
            setNegativeButton(
                R.string.label_cancel
            )
        }.create().show()
    }
}
