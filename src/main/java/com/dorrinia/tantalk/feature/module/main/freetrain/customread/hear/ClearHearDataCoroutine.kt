package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block for BaseUtils.launch: clears the server data of the practice being heard, then
 * reloads it (as ClearReadDataCoroutine does for the detail screen).
 */
class ClearHearDataCoroutine(
    private val viewModel: CustomReadHearViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        c_2.s().clearPractice(listId = viewModel.practiceId)
        viewModel.hideLoading()
        viewModel.showErrorRes(R.string.label_the_current_read_data_has_been_cleared)
        viewModel.load()
    }
}
