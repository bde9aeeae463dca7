/*
 * Suspending call that sends the view model's current text and a message id, which may be null, to
 * streamAnswer and returns the raw response.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.MessageBody
import okhttp3.ResponseBody
import retrofit2.Response

class SendMessageCoroutine(private val viewModel: ChatViewModel, private val messageId: String?) :
    suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        return com.bumptech.glide.c_2.s().streamAnswer(MessageBody(viewModel.getCurrentText(), messageId, null))
    }
}
