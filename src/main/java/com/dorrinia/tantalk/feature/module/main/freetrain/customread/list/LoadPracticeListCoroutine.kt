/*
 * Loads the next page of custom practices into the view model's pageLoader. Before that, it
 * fetches the practice rule once while customListRule is still null. Success and failure are both
 * reported through practiceDetail.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoadStatus

/**
 * 加载自定义练习列表，规则未获取时先获取规则。
 */
class LoadPracticeListCoroutine(
    private val viewModel: CustomReadListViewModel,
    private val isReset: Boolean,
    private val isRefresh: Boolean,
    private val showLoading: Boolean,
) {

    suspend operator fun invoke() {

        // If fetching the rule fails, the error is passed to b_2.k with practiceDetail and no page
        // is loaded.
        if (viewModel.customListRule == null) {
            val result = kotlin.runCatching {
                val response = c_2.s().getPracticeRule()
                viewModel.customListRule = response.data
            }
            result.exceptionOrNull()?.let {
                b_2.k(it, viewModel.practiceDetail)
                return
            }
        }

        // This is read before reset so a refresh can request as many items as were shown. With 45
        // loaded and a page size of 20, the refreshed first page asks for 45.
        val lastSize = viewModel.pageLoader.data.size
        if (isReset || isRefresh) {
            viewModel.pageLoader.reset()
        }

        viewModel.pageLoader.loadNextPage(
            onStart = {
                if (showLoading) {
                    // Silent loads leave the current status untouched.
                    viewModel.practiceDetail.value = LoadStatus.Loading
                }
            },
            load = { page, size ->
                val size = if (isRefresh && lastSize > size) lastSize else size
                val response = c_2.s().getDiyPracticeList(page, size)
                response.data.run {
                    // Every page response overwrites the total count and the free and plus limits.
                    viewModel.addedCount = total
                    viewModel.freeLimit = freeUserMaxLimit
                    viewModel.plusLimit = plusUserMaxLimit

                    diyPracticeList
                }
            },
            onEnd = { result ->
                result.onSuccess {
                    viewModel.practiceDetail.value = LoadStatus.Success(it)
                }

                result.exceptionOrNull()?.let {
                    b_2.k(it, viewModel.practiceDetail)
                    // The error is rethrown after it has been reported to practiceDetail.
                    throw it
                }
            },
        )
    }
}
