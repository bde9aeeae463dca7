/*
 * Handles taps on review chat items. It toggles or requests translations of AI messages, opens the
 * grammar, polish and pronunciation dialogs, plays recordings and message audio, and shows or
 * hides a user message's evaluation. All state goes through the activity: `reportViewModel` holds
 * `isTranslating` and `downloadJob`, and `chatAdapter` holds the items being read and redrawn. The
 * remaining callbacks are empty on this screen.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageListener
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.EvaluateState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateType
import org.slf4j.helpers.f_2

/**
 * Chat item actions on the review screen.
 */
class ReviewChatListener(val activity: TalkReviewActivity) : ChatMessageListener {

    override fun onTranslateClick(position: Int) {
        // This cast assumes the item at `position` is translatable; any other item throws.
        val data = activity.chatAdapter.items[position] as ChatMessage.TranslatableMessage

        // An already translated message only flips its expanded state, using `isEnabled` as the
        // current value, and no request is made.
        if (data.state == TranslateState.TRANSLATED) {
            data.setExpanded(!data.isEnabled)
            activity.chatAdapter.notifyItemChanged(position)
            return
        }
        // Only one translation runs at a time, and none starts while a message is selected. A null
        // `isTranslating` counts as idle.
        if (activity.reportViewModel.isTranslating.value != true && activity.chatAdapter.selectedMessage == null) {
            val viewModel = activity.reportViewModel
            // The flag is set before launching, so a second tap during the request falls through
            // to the wait notice below.
            viewModel.isTranslating.value = true
            // Only AI messages are requested; a translatable item of another kind throws at this
            // cast.
            data as ChatMessage.AI
            viewModel.launchInScope(
                { viewModel.TranslateMessageRequest(data) },
                TranslationCallback(data, viewModel),
            )
            return
        }
        // This is reached when a translation is already running or a message is selected.
        f_2.p(activity, R.string.label_the_ai_is_replying_please_wait)
    }

    override fun onGrammarClick(position: Int, chatMessage: ChatMessage.User) {
        TalkReviewActivity.openEvaluateDialog(activity, EvaluateType.GRAMMAR, chatMessage, position)
    }

    override fun onPolishClick(position: Int, chatMessage: ChatMessage.User) {
        TalkReviewActivity.openEvaluateDialog(activity, EvaluateType.POLISH, chatMessage, position)
    }

    override fun onFailedClick(errorCode: String) {}

    override fun onPlayRecordingClick(position: Int, chatMessage: ChatMessage.User) {
        val viewModel = activity.reportViewModel
        // Without a recording URL the tap does nothing, and any current download keeps running.
        val recordingUrl = chatMessage.recordingUrl ?: return
        val callback = ReviewRetryWithToastCallback(activity, position)
        // Stop the recording that is still playing before starting a new one
        viewModel.downloadJob?.cancel()
        // The job is stored so the next recording tap can cancel it.
        viewModel.downloadJob = viewModel.launchInViewModelScope { viewModel.PlayAudioJob(activity, recordingUrl, callback) }
    }

    override fun onEvaluateToggle(position: Int, chatMessage: ChatMessage.User) {
        when (val state = chatMessage.evaluateState) {
            // While the evaluation is loading, the toggle is ignored.
            EvaluateState.Loading -> Unit
            is EvaluateState.Result -> {
                // A new `Result` with `isShow` flipped replaces the state, and `set` redraws that
                // row.
                chatMessage.evaluateState = EvaluateState.Result(!state.isShow)
                activity.chatAdapter.set(position, chatMessage)
            }
        }
    }

    override fun onPronounceClick(position: Int, chatMessage: ChatMessage.User) {
        TalkReviewActivity.openEvaluateDialog(activity, EvaluateType.PRONOUNCE, chatMessage, position)
    }

    override fun onPlayUserAudioClick(position: Int, chatMessage: ChatMessage.User) {
        val viewModel = activity.reportViewModel
        val audioUrl = chatMessage.id ?: return
        // User audio uses `ReviewRetryCallback`, while AI audio below uses
        // `ReviewRetryWithToastCallback`.
        viewModel.playAudio(activity, ReviewRetryCallback(activity, position), audioUrl)
    }

    override fun onAiMessageClick(position: Int, chatMessage: ChatMessage.AI) {}

    override fun onHelpClick(chatMessage: ChatMessage.Help) {}

    override fun onHelpPlayClick(position: Int, chatMessage: ChatMessage.Help) {}

    override fun onPlayAiAudioClick(position: Int, chatMessage: ChatMessage.AI) {
        val viewModel = activity.reportViewModel
        val audioUrl = chatMessage.id ?: return
        viewModel.playAudio(activity, ReviewRetryWithToastCallback(activity, position), audioUrl)
    }

    override fun onUserMessageClick(message: ChatMessage.User) {}

    override fun onListChanged() {}
}
