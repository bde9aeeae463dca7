/*
 * Requests a streamed translation of one chat message and returns the raw response. The message
 * must be a ChatMessage.AI, or the cast throws. Its display id is sent as the message id, and
 * llmRecordId is null.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage.TranslatableMessage
import com.dorrinia.tantalk.model.MessageBody
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun ReportViewModel.TranslateMessageRequest(translatableMessage: TranslatableMessage): Response<ResponseBody> {
    return com.bumptech.glide.c_2.s().streamTranslation(
        MessageBody(
            conversationId = conversationId,
            messageId = (translatableMessage as ChatMessage.AI).getDisplayId(),
            llmRecordId = null,
        )
    )
}
