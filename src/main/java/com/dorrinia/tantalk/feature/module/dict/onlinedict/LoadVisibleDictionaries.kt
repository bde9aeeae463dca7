package com.dorrinia.tantalk.feature.module.dict.onlinedict

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block for BaseUtils.launchInViewModelScope: runs loadVisibleDictionaries, which publishes
 * Loading, then the visible dictionaries in the saved order (or the failure).
 */
class LoadVisibleDictionaries(
    private val viewModel: OnlineDictViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadVisibleDictionaries()
    }
}
