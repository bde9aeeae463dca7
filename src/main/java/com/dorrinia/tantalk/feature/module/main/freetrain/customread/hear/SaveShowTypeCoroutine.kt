/*
 * Saves the chosen translation ShowType by passing its value to
 * appSettingUseCase.updateCustomReadTranslation, with null as the first argument. The class wraps
 * this as a suspend function of a CoroutineScope, so a launcher decides when it runs.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.model.ShowType

/**
 * Private top-level, so only code in this file can call it.
 */
private suspend fun CustomReadHearViewModel.saveShowType(showType: ShowType) {
    appSettingUseCase.updateCustomReadTranslation(
        null,
        showType.value,
    )
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SaveShowTypeCoroutine(
    private val viewModel: CustomReadHearViewModel,
    private val showType: ShowType,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveShowType(showType)
    }
}
