/*
 * Clears the saved read data of the current practice, tells the user, and then reloads the detail
 * so the sentence list shows the cleared state.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils

class ClearReadDataCoroutine(
    private val viewModel: CustomReadDetailViewModel
) {
    suspend fun clearReadData() {
        viewModel.showLoading()
        val practiceId = viewModel.customReadDetailUiModel.id
        // If this call throws, the exception leaves the method here, so hideLoading, the message
        // and the reload do not run.
        c_2.s().clearPractice(listId = practiceId)
        viewModel.hideLoading()
        viewModel.showErrorRes(R.string.label_the_current_read_data_has_been_cleared)
        BaseUtils.launchInViewModelScope(
            viewModel
        ) { LoadDetailCoroutine(viewModel).loadDetail() }
    }
}
