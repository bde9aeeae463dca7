/*
 * Two suspend launch blocks each fetch one message's polish through EvaluateViewModel.fetchPolish,
 * and they differ only in the PolishType they pass: Everyday or Business.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block: fetches the everyday polish of message [messageId]. */
class EverydayPolishFetchContinuation(
    private val viewModel: EvaluateViewModel,
    private val messageId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each invoke starts a new everyday fetch for the same messageId, so launching this block
        // again repeats the request.
        viewModel.fetchPolish(PolishType.Everyday, messageId)
    }
}

/** Launch block: fetches the business polish of message [messageId]. */
class BusinessPolishFetchContinuation(
    private val viewModel: EvaluateViewModel,
    private val messageId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This mirrors the everyday block, with only the style changed to Business.
        viewModel.fetchPolish(PolishType.Business, messageId)
    }
}
