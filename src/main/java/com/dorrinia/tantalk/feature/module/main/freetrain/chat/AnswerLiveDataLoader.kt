package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.coroutines.CoroutineScope

class AnswerLiveDataLoader(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutableLiveData = viewModel.mutableProgress
        // Suspends until the quota dialog config is loaded, then publishes it.
        mutableLiveData.value = viewModel.dialogConfigUseCase.getFreeUserQuotaReached2()
    }
}
