/*
 * Shows the scene settings in an editable list and guards leaving with unsaved edits. The view
 * model's state drives the screen: its editing flag sets the adapter's mode and the bottom card,
 * and its items fill the list and gate the save button. The buttons only forward to the view
 * model, and a true event closes the screen.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenesetting

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import ui.dialog.AlertDialogBuilder
import com.dorrinia.tantalk.databinding.ActivitySceneSetttingBinding

import callback.CalendarSelectListener
import ui.requestNotTransparentStatusBar

class SceneSettingActivity : BaseVBActivity<ActivitySceneSetttingBinding>() {

    /**
     * Created on first use in initView. The listener is set here because reading the adapter's
     * lateinit listener before it is assigned would throw.
     */
    private val adapter by lazy {
        SceneSettingAdapter().also { it.listener = CalendarSelectListener(this, 20) }
    }

    private val binding by lazy {
        ActivitySceneSetttingBinding.inflate(layoutInflater, null, false)
    }

    private val viewModel by viewModels<SceneSettingViewModel>()

    override fun obtainBinding(): ViewBinding = binding

    override fun obtainViewModel(): ViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvSceneSetting.adapter = adapter
        requestNotTransparentStatusBar(binding.root)

        // Registered with this activity as lifecycle owner. If the settings value exists and
        // hasChanges reports a difference from the original settings, a confirm dialog decides
        // whether to finish; otherwise the screen closes at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val settings = viewModel.originalSettings
                val origin = viewModel.settings.value

                if (origin != null && SceneSettingViewModel.hasChanges(origin.items, settings)) {
                    showUnsavedDialog { finish() }
                } else {
                    finish()
                }
            }
        })

        // Goes through the dispatcher so the arrow gets the same unsaved-changes check as system
        // back.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.tvCancel.setOnClickListener {
            viewModel.restoreSettings()
        }

        binding.tvEdit.setOnClickListener {
            viewModel.toggleEditable()
        }

        binding.btSave.setOnClickListener {
            viewModel.commitChanges()
        }

        // set data

        viewModel.state.observe(this) {
            // The flag is set before submitList so rows bound for the new list read the current
            // mode.
            adapter.editable = it.editing
            binding.bottomCard.isVisible = it.editing

            updateSaveButton(it)

            adapter.submitList(it.items)
        }

        viewModel.events.observe(this) { saved ->
            if (saved) finish()
        }
    }

    /**
     * Only the exit button runs listener; the cancel button is given no action here.
     */
    private fun showUnsavedDialog(listener: () -> Unit) {
        val dialog = AlertDialogBuilder(this)
        dialog.setTitle(getString(R.string.label_setting_is_not_saved))
        dialog.setMessage(getString(R.string.label_setting_not_saved_tips))
        dialog.setNegativeButton(R.string.label_cancel)
        dialog.setPositiveButton(
            R.string.label_exit,
            textColor = R.color.delete,
            clickListener = { listener() }
        )
        dialog.create().show()
    }

    // While editing, saving is only allowed when no sub item is blank
    private fun updateSaveButton(state: SceneSettingUiState) {
        if (state.editing) {
            // True if any sub item of any setting is blank. For example, a single value of "  "
            // makes it true and disables save. Outside editing the button keeps its last state.
            val isTextClear = state.items.any { setting -> setting.subItems.any { it.value.isBlank() } }
            binding.btSave.isEnabled = !isTextClear
        }
    }

}
