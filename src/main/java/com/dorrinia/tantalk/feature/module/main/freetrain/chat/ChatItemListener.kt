/*
 * Maps each tap on a chat row to the chat activity and its view model. Audio taps play a message's
 * "<id>.mp3" or the user's own recording, and evaluation taps open the matching dialog.
 * Translation and evaluation toggles change the row in the adapter and refresh it by position.
 * Audio taps on a message with no id do nothing, since the file name is built from the id.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import androidx.lifecycle.viewModelScope
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateType
import kotlinx.coroutines.launch

/**
 * Chat item actions on the chat screen.
 */
class ChatItemListener(private val activity: ChatActivity) : ChatMessageListener {

    /**
     * A reply with no id has no file name, so the tap does nothing; for id 42 the file is 42.mp3,
     * and status goes to a poster bound to this row's position.
     */
    override fun onPlayAiAudioClick(position: Int, message: ChatMessage.AI) {
        val id = message.id ?: return
        activity.chatViewModel.playAudioFile(id, message.content, "$id.mp3", activity, ChatStatusPosterA(activity, position))
    }

    // The retry of a failed reply.
    override fun onAiMessageClick(position: Int, message: ChatMessage.AI) = activity.chatViewModel.retryReply(message)

    override fun onHelpPlayClick(position: Int, help: ChatMessage.Help) {
        val id = help.id ?: return
        activity.chatViewModel.playAudioFile(id, help.content, "$id.mp3", activity, ChatStatusPosterC(activity, position))
    }

    override fun onHelpClick(help: ChatMessage.Help) = activity.handleHelp(help)

    override fun onListChanged() = activity.scrollToBottom()

    /**
     * A row that is not translatable ends here. An untranslated user message does nothing, and a
     * tap while an AI reply is TRANSLATING is ignored, so no second request starts.
     */
    override fun onTranslateClick(position: Int) {
        val data = activity.messageAdapter.items[position] as? ChatMessage.TranslatableMessage ?: return
        // A translated item toggles its translation; any other is translated first.
        if (data.state == TranslateState.TRANSLATED) {
            data.setExpanded(!data.isEnabled)
            activity.messageAdapter.notifyItemChanged(position)
        } else if (data is ChatMessage.AI && data.state != TranslateState.TRANSLATING) {
            activity.chatViewModel.translate(data, activity.messageHandler)
        }
    }

    override fun onFailedClick(errorCode: String) {}

    override fun onGrammarClick(position: Int, message: ChatMessage.User) =
        activity.showEvaluateDialog(EvaluateType.GRAMMAR, message, position)

    override fun onPronounceClick(position: Int, message: ChatMessage.User) =
        activity.showEvaluateDialog(EvaluateType.PRONOUNCE, message, position)

    override fun onPlayRecordingClick(position: Int, message: ChatMessage.User) {
        // Plays the local recording by its path; a message without one does nothing.
        val path = message.recordingFilePath ?: return
        AudioPlayerManager.playFile(activity, path, 1.0, path, ChatStatusPosterD(activity, position))
    }

    override fun onUserMessageClick(message: ChatMessage.User) {}

    override fun onPolishClick(position: Int, message: ChatMessage.User) =
        activity.showEvaluateDialog(EvaluateType.POLISH, message, position)

    override fun onEvaluateToggle(position: Int, message: ChatMessage.User) {
        val state = message.evaluateState
        // A shown result is toggled by storing a new Result with isShow flipped and setting the
        // message back at the same position.
        if (state is EvaluateState.Result) {
            message.evaluateState = EvaluateState.Result(!state.isShow)
            activity.messageAdapter.set(position, message)
        } else if (message.id != null) {
            // An answered turn not evaluated yet (auto evaluation off): evaluated now as an automatic one is.
            val user = message.copy(isSyncEvaluateState = true)
            // The copy goes to both the adapter and WaitForScoreJob, leaving the passed message
            // unchanged; the job runs in the view model's scope. A message with neither a result
            // nor an id is left as it is.
            activity.messageAdapter.set(position, user)
            activity.chatViewModel.viewModelScope.launch { WaitForScoreJob(user, activity.chatViewModel).run() }
        }
    }

    override fun onPlayUserAudioClick(position: Int, message: ChatMessage.User) {
        val id = message.id ?: return
        activity.chatViewModel.playAudioFile(id, message.content, "$id.mp3", activity, ChatStatusPosterE(activity, position))
    }
}
