package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Handler
import app.media.GsonHolder
import com.dorrinia.tantalk.core.base.RequestCallback
import com.dorrinia.tantalk.model.AnswerResponseResult

/**
 * Streams the translation of an AI message (POST system_tools/translate): TRANSLATING when the
 * request starts, the text as it arrives, TRANSLATED at the end and FAILED on an error. Each change
 * is queued for the list and the list handler is woken, since no speaker change drains it.
 */
class ChatTranslationCallback(
    private val message: ChatMessage.AI,
    private val viewModel: ChatViewModel,
    private val drain: Handler,
) : RequestCallback {
    private fun update(state: TranslateState) {
        message.translatedState = state
        viewModel.pendingQueue.offer(MessageQueueType.Translate(message.copy()))
        drain.sendEmptyMessage(0)
    }

    override fun hideLoading() {
        message.translation = ""
        update(TranslateState.TRANSLATING)
    }

    override fun showToast(message: String) {
        val chunk = message.takeIf { it.isNotEmpty() }?.runCatching {
            GsonHolder.gson.fromJson<AnswerResponseResult>(this, AnswerResponseType().type)
        }?.getOrNull() ?: return
        this.message.translation += chunk.content
        update(TranslateState.TRANSLATING)
    }

    override fun onResponse(muitResponse: okhttp3.Headers) {
        message.isShowTranslations = true
        update(TranslateState.TRANSLATED)
    }

    override fun showLoading() = update(TranslateState.FAILED)
}
