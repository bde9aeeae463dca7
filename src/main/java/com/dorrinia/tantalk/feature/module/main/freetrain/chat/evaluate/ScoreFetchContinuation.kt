package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block for BaseUtils.launch: fetches the pronunciation score of the message again and
 * posts the load's end, as EvaluatePronounceFragment does on its first load.
 */
class ScoreFetchContinuation(
    private val viewModel: EvaluateViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultLiveData.postValue(viewModel.evaluate(viewModel.chatMessage))
    }
}
