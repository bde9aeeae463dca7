/*
 * Tracks the translation of one AI chat message as request events arrive. After each change it
 * queues a Translate entry on the view model's pendingQueue. The events set the message's
 * translatedState to translating, translated or failed, and the translated and failed cases also
 * post false to isTranslating.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.core.base.RequestCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage.TranslatableMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.MessageQueueType
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import com.dorrinia.tantalk.model.ReturnMessage
import okhttp3.Headers
import app.media.GsonHolder

class TranslationCallback(
    val chatState: TranslatableMessage,
    val viewModel: ReportViewModel,
) : RequestCallback {
    override fun hideLoading() {
        (chatState as ChatMessage.AI).translatedState = TranslateState.TRANSLATING
        viewModel.pendingQueue.offer(MessageQueueType.Translate(chatState as ChatMessage))
    }

    override fun onResponse(response: Headers?) {
        (chatState as ChatMessage.AI).translatedState = TranslateState.TRANSLATED
        viewModel.pendingQueue.offer(MessageQueueType.Translate(chatState as ChatMessage))
        viewModel.isTranslating.postValue(false)
    }

    override fun showLoading() {
        (chatState as ChatMessage.AI).translatedState = TranslateState.FAILED
        viewModel.pendingQueue.offer(MessageQueueType.Translate(chatState as ChatMessage))
        viewModel.isTranslating.postValue(false)
    }

    /**
     * Each text chunk is parsed as a ReturnMessage, and its content is appended to the
     * translation. An empty string or unparseable JSON adds nothing, and a parse error goes to
     * c_2.x and is then dropped.
     */
    override fun showToast(message: String) {
        val returnMessage = if (message.isNotEmpty()) {
            try {
                GsonHolder.gson.fromJson<ReturnMessage>(
                    message,
                    ReturnMessageTypeToken.type
                )
            } catch (e: Throwable) {
                com.bumptech.glide.c_2.x(e)
                null
            }
        } else null

        // A null parse result, including the JSON literal null, leaves the message unchanged and
        // queues nothing.
        returnMessage?.let {
            (chatState as ChatMessage.AI).translation = chatState.translation + it.content
            viewModel.pendingQueue.offer(MessageQueueType.Translate(chatState as ChatMessage))
        }
    }
}
