/*
 * Persists the chosen talk speed through appSettingUseCase.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.model.SpeedId

/**
 * Suspends until updateTalkSpeedId returns, and any exception it throws goes to the caller. The
 * class below is the launch-block form of this function.
 */
suspend fun ChatViewModel.updateSpeed(value: SpeedId){
    appSettingUseCase.updateTalkSpeedId(value)
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class UpdateSpeedSuspend(
    private val viewModel: ChatViewModel,
    private val value: SpeedId,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the block only forwards the stored value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSpeed(value)
    }
}
