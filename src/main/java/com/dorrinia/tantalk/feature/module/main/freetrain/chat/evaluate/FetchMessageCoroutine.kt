/*
 * Requests streamed speech for a message, pairing the view model's conversationId with the given
 * message and record ids.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.model.MessageBody

suspend fun EvaluateViewModel.fetchMessageCoroutine(
    messageId: String,
    llmRecordId: String
) = com.bumptech.glide.c_2.s().streamSpeech(
    MessageBody(
        conversationId,
        messageId,
        llmRecordId
    )
)
