/*
 * Loads the next page of daily sentence records through the view model's page loader. It sets the
 * load status to Loading before the fetch and to Success once the result is successful.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.FetchDailySentenceRecordsResult
import com.dorrinia.tantalk.model.LoadStatus

suspend fun LoadNextPageBlock(viewModel: ReadingReviewListViewModel) {
    viewModel.pageLoader.loadNextPage(
        onStart = { viewModel.mutableLoadStatus.value = LoadStatus.Loading },
        load = { page, pageSize ->
            val result = c_2.s().getDailySentenceRecords(page, pageSize)
            val data = result.data as FetchDailySentenceRecordsResult?
            data!!.list
        },
        onEnd = { list ->
            if (list.isSuccess) {
                viewModel.mutableLoadStatus.value = LoadStatus.Success(Unit)
            }
            list.onFailure { e ->
                b_2.k(e, viewModel.mutableLoadStatus)
                // The failure is rethrown after it is handed over with the status holder, so the
                // caller's coroutine also sees it.
                throw e
            }
        }
    )
}
