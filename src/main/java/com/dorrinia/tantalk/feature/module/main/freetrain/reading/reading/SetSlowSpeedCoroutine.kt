/*
 * Saves a new slow-speed id through appSettingUseCase, ignoring any failure; SetSlowSpeedCoroutine
 * wraps that call as a CoroutineScope lambda for BaseUtils.launch.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AmReadingViewModel.setSlowSpeed(newSlowSpeedId: String) {
    runCatching {
        appSettingUseCase.updateSlowSpeedId(newSlowSpeedId)
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SetSlowSpeedCoroutine(
    private val viewModel: AmReadingViewModel,
    private val newSlowSpeedId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setSlowSpeed(newSlowSpeedId)
    }
}
