/*
 * Saves the chosen speed id through appSettingUseCase.updateNewSpeedId. The class wraps this as a
 * suspend (CoroutineScope) -> Unit, so the save happens when invoke runs, not when the object is
 * built.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Private top-level, so only code in this file can call it.
 */
private suspend fun CustomReadHearViewModel.saveSpeed(speedId: String) {
    appSettingUseCase.updateNewSpeedId(speedId)
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SaveSpeedCoroutine(
    private val viewModel: CustomReadHearViewModel,
    private val speedId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveSpeed(speedId)
    }
}
