/*
 * Requests a streamed translation for a polish result, sending its conversationId and the nested
 * llmRecordId with no message id. The class wraps this call as a no-argument request block that
 * returns the raw Retrofit response.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.model.FetchPolishResult
import com.dorrinia.tantalk.model.MessageBody

suspend fun EvaluateViewModel.fetchPolishCoroutine(polish: FetchPolishResult) = com.bumptech.glide.c_2.s().streamTranslation(
    MessageBody(
        polish.conversationId,
        null,
        polish.polish.llmRecordId
    )
)

/** Request block for launchInScope: streams the translation of [polish]. */
class FetchPolishCoroutine(
    private val viewModel: EvaluateViewModel,
    private val polish: FetchPolishResult,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> retrofit2.Response<okhttp3.ResponseBody> {
    override suspend fun invoke() = viewModel.fetchPolishCoroutine(polish)
}
