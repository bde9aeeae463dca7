/*
 * Loads the next page of the user's corrected sentences into a CorrectionsViewModel through its
 * numberPageLoader, resetting the loader first when asked, and reports the outcome as a LoadStatus
 * on errorLiveData. CorrectedRecordRefreshCoroutine wraps that call as a function taking a
 * CoroutineScope, so it can be passed as a launch block.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoadStatus

internal suspend fun CorrectionsViewModel.refreshCorrectedRecords(isReset: Boolean) {
    if (isReset) {
        // reset() runs before loadNextPage, so the reset applies to this same load.
        numberPageLoader.reset()
    }
    numberPageLoader.loadNextPage(
        { errorLiveData.setValue(LoadStatus.Loading) },
        { pageIndex, pageSize ->
            val response = c_2.s().getCorrections("corrections_mine", pageIndex, pageSize)
            response.data.correctedSentenceList
        },
        { result ->
            result.onSuccess {
                errorLiveData.setValue(LoadStatus.Success(Unit))
            }.onFailure { exception ->
                b_2.k(exception, errorLiveData)
                // The error is first published to errorLiveData and then rethrown, so the caller's
                // coroutine also fails with it.
                throw exception
            }
        },
    )
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class CorrectedRecordRefreshCoroutine(
    private val isLoadNext: Boolean,
    private val viewModel: CorrectionsViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and isLoadNext is passed straight through as isReset.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshCorrectedRecords(isLoadNext)
    }
}
