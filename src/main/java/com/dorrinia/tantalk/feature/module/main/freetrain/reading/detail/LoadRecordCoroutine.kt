/*
 * Loads the correction data for recordId into recordData as a LoadStatus. When asked, it first
 * shows Loading, then sets Success on a result. On failure it passes the error and recordData to a
 * helper and then rethrows. LoadRecordCoroutine wraps the call as a suspend lambda for launching.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.LoadStatus

/**
 * 获取朗读详情页面的数据
 */
fun AmReadingDetailViewModel.loadRecord(showLoading: Boolean) {
    launchInViewModelScope {
        // When showLoading is false, recordData keeps its previous value until the fetch ends,
        // which gives a refresh without a loading state.
        if (showLoading)
            recordData.value = LoadStatus.Loading
        runCatching {
            repository.fetchCorrection(recordId)
        }.onSuccess {
            recordData.value = LoadStatus.Success(it)
        }.onFailure {
            androidx.media3.common.util.b_2.k(it, recordData)
            // The rethrow happens after recordData has been handed over, so the scope still sees
            // the failure.
            throw it
        }
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadRecordCoroutine(
    private val showLoading: Boolean,
    private val viewModel: AmReadingDetailViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused, and the call goes straight to loadRecord.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRecord(showLoading)
    }
}
