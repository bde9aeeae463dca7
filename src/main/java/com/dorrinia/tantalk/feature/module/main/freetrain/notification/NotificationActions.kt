package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block: loads the next notification page; with isReset the loader starts over from the
 * first page. A failure is published to the load status and rethrown.
 */
class LoadNotificationsPageAction(
    private val isReset: Boolean,
    private val viewModel: NotificationViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageLoader = viewModel.pageLoader
        if (isReset) pageLoader.reset()
        pageLoader.loadNextPage(
            onStart = { viewModel.loadStatusSource.value = LoadStatus.Loading },
            load = { page, pageSize -> viewModel.listState.fetchPage(page, pageSize).list },
            onEnd = { result ->
                if (result.isSuccess) viewModel.loadStatusSource.value = LoadStatus.Success(Unit)
                result.exceptionOrNull()?.let {
                    b_2.k(it, viewModel.loadStatusSource)
                    throw it
                }
            }
        )
    }
}

/**
 * Launch block: marks every notification read, then posts the result for the screen; loading ends
 * only on success.
 */
class MarkAllReadAction(
    private val viewModel: NotificationViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        val result = runCatching { c_2.s().markNotificationsRead() }
        if (result.isSuccess) {
            viewModel.markAllReadResult.value = true
            viewModel.showErrorRes(R.string.label_read_notifications_successed_tips)
        }
        result.exceptionOrNull()?.let {
            viewModel.showErrorRes(R.string.label_read_notifications_failed_tips)
            throw it
        }
        viewModel.hideLoading()
    }
}
