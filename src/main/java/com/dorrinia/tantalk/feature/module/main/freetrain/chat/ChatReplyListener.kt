package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import app.media.GsonHolder
import com.dorrinia.tantalk.model.AnswerResponseResult
import com.dorrinia.tantalk.model.ChatISEResponse
import androidx.lifecycle.viewModelScope
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONObject
import socket.ScoreErrorCode

/**
 * Server events of the chat socket (they arrive on the socket's thread): the recognised text of a
 * voice message (STT_RESPONSE) and its pronunciation score (ISE_RESPONSE), the AI reply in chunks
 * (AI_RESPONSE) and its end (AI_RESPONSE_END), or an error instead of the reply or the score (ERROR).
 * Each fills the messages the view model keeps and queues an update for the list.
 */
class ChatReplyListener(private val viewModel: ChatViewModel, private val event: String) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val data = args.getOrNull(0) as? JSONObject ?: return
        when (event) {
            "STT_RESPONSE" -> {
                val user = viewModel.userMessage ?: return
                user.id = data.optString("message_id")
                user.content = data.optString("content")
                user.messageState = MessageState.Sending(SendState.END)
                viewModel.pendingQueue.offer(MessageQueueType.Update(user.copy()))
                // The AI answers next: its waiting bubble goes below the recognised text.
                val ai = ChatMessage.AI(id = null, messageState = MessageState.Waiting, tag = ChatViewModel.generateUuid())
                viewModel.aiMessage = ai
                viewModel.pendingQueue.offer(MessageQueueType.Add(ai.copy()))
                viewModel.mutableSpeaker.postValue(ChatMode.AI)
            }
            "ISE_RESPONSE" -> {
                // The take's score: the evaluation waiting for it (WaitForScoreJob) goes on.
                val ise = GsonHolder.gson.fromJson(data.toString(), ChatISEResponse::class.java)
                viewModel.userMessage?.evaluateData?.scoreState = ScoreState.Success(score = ise.score)
            }
            "AI_RESPONSE" -> {
                val chunk = GsonHolder.gson.fromJson(data.toString(), AnswerResponseResult::class.java)
                val ai = viewModel.aiMessage ?: return
                ai.id = chunk.messageId
                ai.messageState = MessageState.Sending(SendState.SENDING)
                ai.content = (ai.content ?: "") + chunk.content
                viewModel.pendingQueue.offer(MessageQueueType.Update(ai.copy()))
            }
            "ERROR" -> {
                // A take whose score or recognition failed (ScoreErrorCode): its score fails and its evaluation goes on.
                val failure = when (data.optString("code")) {
                    ScoreErrorCode.ISE_RESPONSE_ERROR.value -> EvaluateFailureJob(viewModel)
                    ScoreErrorCode.STT_RESPONSE_CONTENT_ERROR.value -> SttFailureJob(viewModel)
                    else -> null
                }
                failure?.let { viewModel.viewModelScope.launch { it.run() }; return }
                // The AI could not answer: the awaited reply shows as failed, with its retry.
                val ai = viewModel.aiMessage?.takeIf { it.messageState == MessageState.Waiting } ?: return
                ai.messageState = MessageState.Failed(data.optString("code"))
                viewModel.pendingQueue.offer(MessageQueueType.Update(ai.copy()))
                viewModel.mutableSpeaker.postValue(null)
            }
            else -> {
                viewModel.aiMessage?.let {
                    it.messageState = MessageState.Sending(SendState.END)
                    viewModel.pendingQueue.offer(MessageQueueType.Update(it.copy()))
                }
                // The answered user message gets its id, so it can be evaluated and polished.
                viewModel.userMessage?.let {
                    it.id = data.optString("reply_to")
                    it.messageState = MessageState.Sending(SendState.END)
                    viewModel.pendingQueue.offer(MessageQueueType.Update(it.copy()))
                    viewModel.mutableReplyEvent.postValue(it)
                    // With auto evaluation on, the grammar is evaluated once the turn is answered.
                    if (it.isSyncEvaluateState) viewModel.viewModelScope.launch { WaitForScoreJob(it, viewModel).run() }
                }
                viewModel.mutableSpeaker.postValue(null)
            }
        }
    }
}
