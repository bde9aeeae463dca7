/*
 * Builds a speech-stream request from the view model's current text and both ids. The caller
 * receives the Retrofit Response and must handle its status and body.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.MessageBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 以当前文本及 [messageId]、[llmRecordId] 发起 streamSpeech 请求。
 */
suspend fun loadRecordCoroutine(
    chatViewModel: ChatViewModel,
    messageId: String,
    llmRecordId: String,
): Response<ResponseBody> {
    return c_2.s().streamSpeech(MessageBody(chatViewModel.getCurrentText(), messageId, llmRecordId))
}
