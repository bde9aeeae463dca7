/*
 * Request callback that drives one streamed help answer through the view model's pending queue.
 * hideLoading builds a Waiting help message, stores it as viewModel.helpMessage and queues it.
 * showToast merges each parsed chunk into that stored message, and onResponse or showLoading end
 * it. The hooks share only viewModel.helpMessage, so they change nothing until a help message is
 * stored.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.core.base.RequestCallback
import com.dorrinia.tantalk.model.AnswerResponseResult
import app.media.GsonHolder

class HelpMessageCallback(val help: ChatMessage.Help?, val viewModel: ChatViewModel) : RequestCallback {

    /**
     * Marks the stored help message Failed with no cause, queues the update and clears the
     * speaker.
     */
    override fun showLoading() {
        viewModel.helpMessage?.let {
            val th = null
            it.messageState = MessageState.Failed(th)
            viewModel.pendingQueue.offer(MessageQueueType.Update(it))
        }
        viewModel.mutableSpeaker.postValue(null)
    }

    override fun showToast(message: String) {
        // Empty or unparseable text gives null, so that chunk is dropped and nothing is queued.
        val t: AnswerResponseResult? = message.takeIf {
            it.isNotEmpty()
        }?.runCatching {
            GsonHolder.gson.fromJson<AnswerResponseResult>(this, AnswerResponseType().type)
        }?.getOrNull()
        if (t != null) {
            viewModel.helpMessage?.let { message ->
                message.id = t.llmRecordId
                message.messageState = MessageState.Sending(SendState.SENDING)
                // streamed answers are appended to the text received so far
                message.content = (message.content ?: "") + t.content
                viewModel.pendingQueue.offer(MessageQueueType.Update(message))
            }
        }
    }

    override fun hideLoading() {
        // Reusing the given id and tag lets the queued Update replace the existing entry; with no
        // help message, a new UUID tag is made.
        val id: String? = help?.id
        val rv = ChatMessage.Help(
            id = id,
            messageState = MessageState.Waiting,
            tag = help?.tag ?: ChatViewModel.generateUuid(),
            content = null,
            isShowTranslations = true,
            prState = PlayState.END,
            translation = "",
            translatedState = TranslateState.NONE
        ).also { viewModel.helpMessage = it }
        val p: MessageQueueType = when (help) {
            null -> MessageQueueType.Add(rv)
            else -> MessageQueueType.Update(rv)
        }
        viewModel.pendingQueue.offer(p)

    }

    /**
     * Marks the answer's sending as ended and clears the speaker.
     */
    override fun onResponse(request: okhttp3.Headers) {
        viewModel.helpMessage?.let {
            it.messageState = MessageState.Sending(SendState.END)
            viewModel.pendingQueue.offer(MessageQueueType.Update(it))
        }
        viewModel.mutableSpeaker.postValue(null)
    }
}
