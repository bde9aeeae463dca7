/*
 * Saves the chosen dialect id in viewModelScope and, unlike the accent and auto-block updates,
 * posts no event. A suspend-lambda class runs the same update.
 */
package com.dorrinia.tantalk.feature.module.main.basics.setting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ReadAlongSettingViewModel.updateDictDialect(newDictDialectId: String) {
    viewModelScope.launch {
        appSettingUseCase.updateDialectId(newDictDialectId)
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class UpdateDictDialectJob(
    private val viewModel: ReadAlongSettingViewModel,
    private val newDictDialectId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This starts a separate coroutine in viewModelScope and returns before updateDialectId
        // has finished.
        viewModel.updateDictDialect(newDictDialectId)
    }
}
