package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launch block for BaseUtils.launchInViewModelScope: runs loadNotificationsPage. */
class LoadNotificationsPageAction(
    private val isReset: Boolean,
    private val viewModel: NotificationViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadNotificationsPage(isReset)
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
        viewModel.markAllNotificationsRead()
    }
}
