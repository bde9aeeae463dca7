/*
 * Asks for a correction on one record inside the view-model scope, then reports the outcome
 * through onResult. On success the callback gets true and fetchRecord runs afterwards. On failure
 * the callback gets false and the exception is rethrown. ConfirmRecordCoroutine exposes the same
 * call as a suspend lambda that takes a scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.core.base.launchInViewModelScope

fun AmReadingDetailViewModel.confirmRecord(recordId: String, onResult: (Boolean) -> Unit) {
    launchInViewModelScope {
        runCatching {
            com.bumptech.glide.c_2.s().requestCorrection(recordId)
            Unit
        }.onSuccess {
            onResult.invoke(true)
            // The callback runs before the refetch, so the caller learns of success even if
            // fetchRecord later fails.
            fetchRecord()
        }.onFailure {
            onResult.invoke(false)
            // Rethrowing after the false callback lets the exception reach the launching scope
            // instead of being swallowed.
            throw it
        }
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class ConfirmRecordCoroutine(
    private val viewModel: AmReadingDetailViewModel,
    private val recordId: String,
    private val onResult: (Boolean) -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and confirmRecord is called directly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmRecord(recordId, onResult)
    }
}
