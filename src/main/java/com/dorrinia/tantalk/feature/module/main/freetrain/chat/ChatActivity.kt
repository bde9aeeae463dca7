/*
 * Runs the free-talk chat screen: a message list, text and voice input bars, a recording panel,
 * and dialogs for ending the talk or evaluating one user reply. initParams wires every click and
 * observes the ChatViewModel LiveData streams, so the view model pushes state and the activity
 * renders it. The number of user messages held by messageAdapter controls how the talk can end,
 * and five or more also turn the recap button active. Messages are parked in the view model's
 * cachedMessages across recreation, and the timeout runnable is paused and resumed so that elapsed
 * time carries over. Audio playback is stopped through the shared AudioPlayerManager fields on
 * pause and before an evaluation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import app.ui.adapter.ConcatLoadMoreHelper
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.disableChangeAnimations
import com.dorrinia.tantalk.core.extension.TouchDispatcher
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.core.widget.dialog.MenuDialog
import com.dorrinia.tantalk.databinding.ActivityChatBinding
import com.dorrinia.tantalk.feature.module.dict.onlinedict.DictEditorActionListener
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateType
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateViewModel
import com.dorrinia.tantalk.model.NetworkException
import ui.dialog.AlertDialogBuilder
import ui.dialog.DialogBuilder
import ui.dialog.ButtonSelection

class ChatActivity : BaseVBActivity<ActivityChatBinding>() {

    /**
     * The factory gets the application plus a String from ChatLazyProvider, so the view model is
     * built with that value.
     */
    val chatViewModel: ChatViewModel by viewModels { com.dorrinia.tantalk.core.base.BaseViewModelFactory(application, ChatLazyProvider(this, 10)() as String) }
    val evaluateViewModel: EvaluateViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var configDialog: ConfigBottomDialogFragment? = null
    val messageAdapter by lazy { ChatLazyProvider(this, 6)() as ChatMessageAdapter }
    /**
     * True while the message list is being dragged or settling, false once its scroll state is
     * idle; only the scroll listener in initParams writes it.
     */
    var scrolling = false

    // Drains the view model's message queue into the list.
    internal val messageHandler by lazy { MessageQueueHandler(this, Looper.getMainLooper()) }

    // Hides the keyboard on taps and downward drags over the message list.
    val gestureDetector by lazy { GestureDetector(this, ChatGestureListener(this)) }

    /**
     * Wraps messageAdapter; the RecyclerView is given concatAdapter.adapter, not messageAdapter
     * directly.
     */
    val concatAdapter by lazy {
        ConcatLoadMoreHelper(messageAdapter)
    }

    /**
     * Despite its name, this changes no panel: it only drops focus from the text field and hides
     * the soft keyboard when it is visible. Dialogs, pausing and the quota case call it first.
     */
    fun showVoiceInput() {
        if (binding.layoutTextInput.etMessage.hasFocus()) binding.layoutTextInput.etMessage.clearFocus()
        if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)) com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Enabled from construction, so every system back press goes to handleBackPressed instead of
     * closing the screen by default.
     */
    val onBackPressListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    /**
     * Fires on every layout change of the message list and posts a ChatActionRunnable, so that
     * work runs after the current layout pass rather than inside it.
     */
    val carouselListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> binding.rvMessages.post(ChatActionRunnable(this, 0)) }

    // A talk review needs at least five user messages; with fewer the user is asked to continue.
    fun handleBackPressed() {
        // With no user messages there is nothing to review, so the keyboard is hidden and the
        // screen closes with no prompt.
        if (messageAdapter.countUserMessages() == 0) {
            if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)) {
                showVoiceInput()
            }
            finish()
        } else if (messageAdapter.countUserMessages() in 1..4) {
            // The keyboard state is read before it is hidden, so "continue" can reopen it only if
            // it was open.
            val isShowing = com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)
            if (isShowing) {
                showVoiceInput()
            }
            val count = messageAdapter.countUserMessages()
            val builder = AlertDialogBuilder(this)
            builder.setMessage(
                getString(
                    R.string.format_remain_items_to_generate_talk_review,
                    5 - count
                )
            )
            builder.setNegativeButton(
                R.string.label_finish_immediately,
                onClick = ChatEventHandler(this, 14)
            )
            builder.setPositiveButton(
                R.string.label_continue_practise,
                onClick = { if (isShowing) showKeyboard() }
            )
            builder.create().show()
        } else {
            showEndConversationDialog()
        }
    }

    fun showEvaluateDialog(evaluateType: EvaluateType, chatMessage: ChatMessage.User, position: Int) {
        // Any playing reply audio and the reading engine are stopped first, so nothing plays under
        // the evaluation dialog.
        showVoiceInput()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
        chatViewModel.readingEngine.stop()
        evaluateViewModel.chatMessage = chatMessage
        evaluateViewModel.evaluateType = evaluateType
        // The AI message answered by the evaluated user message is the last AI one before it.
        val aiMessage = messageAdapter.items.lastOrNull {
            // Example: with items [AI, User, AI, User] and position 3, the AI message at index 2
            // is chosen. If no AI message precedes the position, the method returns without
            // showing the dialog, although chatMessage and evaluateType are already set.
            messageAdapter.items.indexOf(it) < position && it is ChatMessage.AI
        } as? ChatMessage.AI ?: return
        evaluateViewModel.aboveMessage = aiMessage
        EvaluateDialogFragment().show(supportFragmentManager, null)
    }

    fun removeIncompleteMessages() {
        // Works on a copy, because removeAt changes items while the loop runs. Each index is
        // looked up again after earlier removals, so it stays correct.
        messageAdapter.items.toMutableList().filter {
            // A message counts as incomplete while content2 is still null.
            it.content2 == null
        }.forEach {
            val position =
                messageAdapter.items.indexOf(it)
            if (position != -1) {
                messageAdapter.removeAt(position)
            }
        }
    }

    // Scene name and description from the intent, shown by the topic footer.
    val topicTitle = lazy { ChatLazyProvider(this, 1)() as String }
    val topicSubtitle = lazy { ChatLazyProvider(this, 2)() as String }
    val topicAdapter = lazy { ChatLazyProvider(this, 5)() as ChatTopicAdapter }

    /**
     * Lazy because getString needs the activity's resources, which are not ready at construction.
     */
    val errorMessage by lazy {
        getString(R.string.label_free_talk_is_sudden_disconnected_please_go_back_and_try_again_format)
    }

    fun showEndConversationDialog() {
        val isShowing = com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)
        if (isShowing) {
            showVoiceInput()
        }

        // Three entries: finish with recap, finish at once, and cancel. Each gets a fresh view id,
        // and only the first passes true as its last argument.
        val options = arrayOf(
            ButtonSelection(
                View.generateViewId(),
                ContextCompat.getColor(this, R.color.primary),
                getString(R.string.label_finish_and_generate_recap),
                true
            ),
            ButtonSelection(
                View.generateViewId(),
                ContextCompat.getColor(this, R.color.primary),
                getString(R.string.label_finish_immediately),
                false
            ),
            ButtonSelection(
                View.generateViewId(),
                ContextCompat.getColor(this, R.color.primary),
                getString(R.string.label_cancel),
                false
            ),
        ).toList()

        val builder = DialogBuilder(this)
        builder.setTitle(getString(R.string.dialog_do_you_want_to_end_the_current_conversation))
        // ChatStateHandler is given whether the keyboard was open before the menu appeared.
        builder.setItems(options, ChatStateHandler(this, isShowing))
        val dialog: Dialog = MenuDialog(builder, R.style.TransparentBackgroundDialogStyle)
        // The builder gets its dialog back only after MenuDialog is created from it, so the item
        // handlers can reach the dialog.
        builder.dialog = dialog
        dialog.show()
    }

    fun showKeyboard() {
        val inputService =
            com.blankj.utilcode.util.Utils.getApp().getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager?
        inputService?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        binding.layoutTextInput.etMessage.requestFocus()
        binding.layoutTextInput.etMessage.setSelection(binding.layoutTextInput.etMessage.text?.length ?: 0)
    }

    /**
     * Returns false and empties the list when recording is in ERROR, after passing errorMessage to
     * the view model; otherwise it returns true and changes nothing.
     */
    fun checkErrorState(): Boolean {
        if (chatViewModel.recordState == RecordState.ERROR) {
            messageAdapter.submitList(listOf())
            chatViewModel.showErrorMessage(errorMessage)
            return false
        }
        return true
    }

    /** The socket reported an error: recording is marked failed and the error is shown. */
    fun handleRetry() {
        // Setting ERROR first means the check below always takes its failing branch.
        chatViewModel.recordState = RecordState.ERROR
        checkErrorState()
    }

    /**
     * Lazy so that createBinding and all other code share the one inflated instance.
     */
    val binding by lazy {
        ActivityChatBinding.inflate(layoutInflater)
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressListener)
        if (savedInstanceState != null) {
            // This flag is written only by onSaveInstanceState, paired with the view model's
            // cachedMessages.
            val isCache = savedInstanceState.getBoolean("USE_CACHED_MESSAGES", false)
            if (isCache) {
                messageAdapter.items = chatViewModel.cachedMessages.toMutableList()
                // The cache is cleared once it has been taken, so a later recreation does not
                // restore stale messages.
                chatViewModel.cachedMessages.clear()
            }
        }
        // The time label is built from timeoutHolder.endTime, the value onPause stores.
        binding.tvTime.text = com.bumptech.glide.d.d(chatViewModel.timeoutHolder.endTime)
        binding.rvMessages.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(this).apply {
                orientation = RecyclerView.VERTICAL
            }
            it.disableChangeAnimations()
            it.adapter = concatAdapter.adapter
        }
        // Sets the recap button's colours for the restored message count before any new message
        // arrives.
        updateSendButton()

        binding.rvMessages.addOnLayoutChangeListener(carouselListener)
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.layoutQuota.btnUpgrade.setOnClickListener(ChatActionClickListener(this, 0))
        binding.btnBack.setOnClickListener(ChatActionClickListener(this, 5))
        binding.btnSettings.setOnClickListener(ChatActionClickListener(this, 6))
        binding.layoutTextInput.btnOptions.setOnClickListener(ChatActionClickListener(this, 7))
        binding.layoutVoiceInput.btnKeyboard.setOnClickListener(ChatActionClickListener(this, 8))
        binding.layoutVoiceInput.btnRecord.setOnClickListener(ChatActionClickListener(this, 9))
        // The recording panel reads "Tap to send": a tap ends the take as its countdown's end does, and
        // the recorder hands the file on to SendWavCoroutine (stopRecording closes the take unsent).
        binding.recordingLayout.root.setOnClickListener { scrollToVoiceMode(); chatViewModel.recordingHelper.cancel(); chatViewModel.recognizer.stopRecording() }
        // Only gaining focus acts here; losing focus does nothing.
        binding.layoutTextInput.etMessage.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) scrollToBottom() }
        binding.layoutTextInput.etMessage.setOnEditorActionListener(DictEditorActionListener(this, 1))
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(this, ChatActivityKeyboardListener(this))
        binding.rvMessages.setOnTouchListener(TouchDispatcher(this, 2))
        binding.layoutTextInput.btnVoice.setOnClickListener(ChatActionClickListener(this, 1))
        binding.layoutTextInput.btnRecap.setOnClickListener(ChatActionClickListener(this, 2))
        binding.layoutTextInput.btnHelp.setOnClickListener(ChatActionClickListener(this, 3))
        binding.layoutTextInput.tilMessage.setEndIconOnClickListener(ChatActionClickListener(this, 4))
        // Each stream is observed with the activity as owner, so callbacks stop with its
        // lifecycle. The number given to ChatEventHandler selects which case handles that stream.
        chatViewModel.currentText.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 10), 14))
        chatViewModel.replyEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 2), 14))
        chatViewModel.audioEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 3), 14))
        chatViewModel.retryEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 4), 14))
        chatViewModel.errCode.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 5), 14))
        chatViewModel.finishEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 6), 14))
        chatViewModel.toastEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 7), 14))
        chatViewModel.status.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 8), 14))
        chatViewModel.evaluateEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 9), 14))
        chatViewModel.mutableProgress.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 11), 14))
        chatViewModel.translation.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 12), 14))
        chatViewModel.dismissEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 13), 14))
        chatViewModel.submitEvent.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 15), 14))
        chatViewModel.showPolish.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 16), 14))
        chatViewModel.correction.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 17), 14))
        chatViewModel.mutableScoreResult.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 18), 14))
        chatViewModel.reportResult.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 19), 14))
        chatViewModel.speaker.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 20), 14))
        chatViewModel.speakingData.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 0), 14))
        chatViewModel.timeData.observe(this, FunctionObserverAdapter(ChatEventHandler(this, 1), 14))
    }

    fun handleHelp(help: ChatMessage.Help) {
        // A hint needs the text of the latest AI message. If there is no AI message, or its
        // content2 is null, no request is made.
        val text =
            messageAdapter.items.lastOrNull { it is ChatMessage.AI }?.content2 ?: return
        chatViewModel.requestHelp(text, help)
    }

    fun checkBusyState(): Boolean {
        // Returns true only when no speaker is set and no message is selected. Any other state is
        // refused with a wait message.
        if (chatViewModel.speaker.value == null && messageAdapter.selectedMessage == null) {
            return true
        }
        // The replying text is chosen unless the user is speaking or a user message is selected,
        // in which case the loading text is used.
        if (chatViewModel.speaker.value != ChatMode.USER && messageAdapter.selectedMessage !is ChatMessage.User) {
            org.slf4j.helpers.f_2.p(this, R.string.label_the_ai_is_replying_please_wait)
        } else {
            org.slf4j.helpers.f_2.p(this, R.string.label_the_information_is_loading_please_wait)
        }
        return false
    }

    fun updateSendButton() {
        binding.layoutTextInput.btnRecap.let {
            // Uses the same five-message threshold as handleBackPressed: at five or more, both the
            // icon and the text use the main colour, and below that the unavailable colour.
            it.iconTint = if (messageAdapter.countUserMessages() >= 5) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.on_surface_main
                    )
                )
            } else {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.on_surface_unavailable
                    )
                )
            }
            it.setTextColor(
                if (messageAdapter.countUserMessages() >= 5) ContextCompat.getColor(
                    this,
                    R.color.on_surface_main
                ) else ContextCompat.getColor(this, R.color.on_surface_unavailable)
            )
        }
    }

    override fun onApiError(netWorkException: NetworkException.ApiError) {
        val code = netWorkException.body.code
        val message = netWorkException.body.message

        when (code) {
            "message_free_user_quota_reached" -> {
                showVoiceInput()
                showLoadingView()
                com.dorrinia.tantalk.core.base.launchInViewModelScope(chatViewModel, AnswerLiveDataLoader(chatViewModel))
                removeIncompleteMessages()
            }

            else -> {
                // Any other API error code passes the server's message on for display.
                org.slf4j.helpers.f_2.q(this, message)
            }
        }
    }

    override fun onNetworkError(netWorkException: NetworkException.UnknownHostError) {

    }

    /**
     * Gives both view models to the base activity.
     */
    override fun getViewModels() = listOf(chatViewModel, evaluateViewModel)

    override fun onDestroy() {
        super.onDestroy()
        val looper = binding.recordingLayout.voiceButton.handler!!.looper
        looper.quit()
    }

    override fun onPause() {
        super.onPause()
        showVoiceInput()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
        // If no timeout runnable is set, the method returns here and nothing else in this block
        // changes.
        chatViewModel.timeoutHolder.let {
            val handler = it.handler
            val listener = it.listener ?: return
            handler.removeCallbacks(listener)
            // endTime then holds the elapsed time, not a clock value. Example: startTime 1,000 and
            // a pause at 61,000 store 60,000.
            it.endTime = System.currentTimeMillis() - it.startTime
        }
    }

    override fun onResume() {
        super.onResume()
        chatViewModel.timeoutHolder.let {
            val handler = it.handler
            val listener = it.listener
            if (listener != null) {
                handler.post(listener)
                // This moves startTime back by the stored elapsed time. Example: resuming at
                // 100,000 with endTime 60,000 gives startTime 40,000, so 60,000 ms are still
                // counted as elapsed.
                it.startTime = System.currentTimeMillis() - it.endTime
            }
        }
        // Answers are reloaded on every resume, including the first one.
        chatViewModel.loadAnswers()
    }

    fun showTextInputView() {
        // The layout listener is detached while visibilities change and attached again afterwards;
        // the two other panel switches below follow the same pattern.
        binding.rvMessages.removeOnLayoutChangeListener(carouselListener)
        binding.layoutTextInput.root.visibility = View.VISIBLE
        binding.layoutVoiceInput.root.visibility = View.GONE
        binding.rvMessages.addOnLayoutChangeListener(carouselListener)
    }

    // Leaves the recording panel for the voice input bar.
    fun scrollToVoiceMode() {
        binding.rvMessages.removeOnLayoutChangeListener(carouselListener)
        binding.recordingLayout.root.visibility = View.GONE
        binding.layoutVoiceInput.root.visibility = View.VISIBLE
        binding.rvMessages.addOnLayoutChangeListener(carouselListener)
    }

    fun showLoadingView() {
        // Shows the quota panel in place of the text input bar, which onApiError uses when the
        // quota is reached.
        binding.rvMessages.removeOnLayoutChangeListener(carouselListener)
        binding.layoutQuota.root.visibility = View.VISIBLE
        binding.layoutTextInput.root.visibility = View.GONE
        binding.rvMessages.addOnLayoutChangeListener(carouselListener)
    }

    fun scrollToBottom() {
        // Posted to the list so it runs after the pending layout, once new items have been
        // measured.
        binding.rvMessages.post(ChatActionRunnable(this, 3))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The cache is emptied first so that it holds only this snapshot, which initParams
        // restores when the USE_CACHED_MESSAGES flag is set.
        chatViewModel.cachedMessages.clear()
        chatViewModel.cachedMessages.addAll(messageAdapter.items.toMutableList())
        outState.putBoolean("USE_CACHED_MESSAGES", true)
    }

    override fun createBinding(): ViewBinding {
        return binding
    }
}
