/*
 * Lists the user's custom conversations page by page, with a text input and send button and a
 * create button that opens CustomConversationFragment. The activity and the sheet share one view
 * model: its init loads the first page, and each onRestart reloads from page one. Observers turn
 * the view model's LiveData into the sub-item count, the empty-view flag and the page status. When
 * the keyboard closes, the input loses focus, and that also hides the send button.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.ui.adapter.ConcatLoadMoreHelper
import app.util.MiscUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityCustomConversationListBinding
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.scene.CustomConversation
import app.text.MaxLengthFilter
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter

class CustomConversationListActivity : BaseVBActivity<ActivityCustomConversationListBinding>() {
    companion object {
        const val INITIAL_STATE = 0
    }
    var animator: ValueAnimator? = null
    lateinit var placeHolder: PlaceHolder
    // The provider builds each piece: 5 the list adapter (it also sets placeHolder), 6 the
    // load-more footer, 7 the concat helper, others the binding.
    val emptyView = lazy { ActivityProvider(this, 5)() as CustomConversationListAdapter }
    val loadingView = lazy { ActivityProvider(this, 6)() as CustomLoadMoreAdapter }
    val listAdapter = lazy { ActivityProvider(this, 7)() as ConcatLoadMoreHelper }

    val binding: ActivityCustomConversationListBinding
            by lazy { ActivityProvider(this, 8)() as ActivityCustomConversationListBinding }
    /**
     * The base class receives the lazy binding, so its first access here creates it.
     */
    override fun createBinding(): ViewBinding {
        return binding
    }

    /**
     * The JVM name keeps this property's getter from clashing with the getViewModel() override,
     * since both would otherwise compile to the same method.
     */
    @get:JvmName("viewModel")
    val viewModel: CustomConversationListViewModel by viewModels()

    override fun getViewModel(): CustomConversationListViewModel {
        return viewModel
    }

    /**
     * Passing true makes the view model reset its page loader, so each return after the activity
     * was stopped refetches from the first page.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.loadConversationList(true)
    }

    override fun initParams(savedInstanceState: Bundle?) {
        binding.rvList.adapter = listAdapter.value.adapter
        // A height of 0 or less means the keyboard has closed, and hideKeyboard then drops the
        // input's focus.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 0) {
                hideKeyboard()
            }
        }
        MiscUtils.installHideKeyboardListener(binding.root)
        // Example: text holding only spaces leaves ivSend disabled.
        binding.etTrain.addTextChangedListener(afterTextChanged = { text ->
            binding.ivSend.isEnabled = !text.isNullOrBlank()
        })

        // ivSend is shown only while the input has focus.
        binding.etTrain.setOnFocusChangeListener { _, hasFocus ->
            binding.ivSend.isVisible = hasFocus
        }

        // 输入框最大长度
        val maxLength = 200
        // The filter's callback is empty, so reaching the 200-character limit shows nothing here.
        binding.etTrain.filters = arrayOf(MaxLengthFilter(maxLength) {})

        @SuppressLint("ClickableViewAccessibility")
        binding.etTrain.setOnTouchListener(CustomConversationTouchListener(this, 0))
        binding.ivSend.setOnClickListener {
            // The text is trimmed before checking, so whitespace-only input never reaches the
            // click handler.
            val text = binding.etTrain.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                ActivityClickHandler(this, 1).onClick(it)
            }
        }
        binding.btnCreate.setOnClickListener {
            // A new sheet is created on each tap, but it reads the shared view model's already
            // fetched settings.
            CustomConversationFragment().show(supportFragmentManager, null)
        }
        // Focusing the input also shows ivSend through the focus listener.
        binding.layoutInput.setOnClickListener {
            binding.etTrain.requestFocus()
        }
        // 滚动区域点击时收起键盘
        @SuppressLint("ClickableViewAccessibility")
        binding.rvList.setOnTouchListener(CustomConversationTouchListener(this, 1))

        // An Int is treated as a string resource id. Anything else is shown through toString, such
        // as the Throwable that fetchConversationList posts on failure.
        viewModel.toastEvent.observe(this) {
            if (it is Int) {
                org.slf4j.helpers.f_2.q(this, getString(it))
            } else {
                org.slf4j.helpers.f_2.q(this, it.toString())
            }
        }
        viewModel.subItems.observe(this) {
            binding.tvNum.text = it.size.toString()
        }
        // An empty settings list turns the list adapter's empty view on.
        viewModel.settings.observe(this) { state ->
            emptyView.value.isEmptyViewEnable = !state.isNotEmpty()
        }
        // The page status: the placeholder's loading, failure with retry and empty hint, and the rows.
        viewModel.mutableStatus.observe(this) { state ->
            ActivityCallback(this, 4)(state)
        }

    }

    override fun initViews() {
        binding.tvTitle.apply {
            setOnLeftClickListener { finish() }
            setOnRightClickListener { ActivityClickHandler(this@CustomConversationListActivity, 2).onClick(null) }
        }
    }

    override fun onApiError(netWorkException: NetworkException.ApiError) {
        // Only this error code is handled here, by refreshing the system config; every other API
        // error goes to the base handling.
        when (netWorkException.body.code) {
            "scene_free_user_create_limit" -> {
                viewModel.onCreateLimitReached()
            }

            else -> {
                super.onApiError(netWorkException)
            }
        }
    }

    /**
     * 收起键盘
     */
    fun hideKeyboard() {
        // Clearing focus also hides ivSend through the focus listener set in initParams.
        KeyboardUtils.hideSoftInput(binding.etTrain)
        binding.etTrain.clearFocus()
    }
}
