/*
 * Loads the next notification page through pageLoader and mirrors progress into loadStatusSource:
 * Loading on start, Success when the result succeeds, and on failure the error is rethrown to the
 * caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import com.dorrinia.tantalk.model.LoadStatus

suspend fun NotificationViewModel.loadNotificationsPage(isReset: Boolean) {
    // The reset runs before loadNextPage so that it applies to this load.
    if (isReset) pageLoader.reset()
    pageLoader.loadNextPage(
        onStart = { loadStatusSource.value = LoadStatus.Loading },
        load = { page, pageSize ->
            listState.fetchPage(page, pageSize).list
        },
        onEnd = { result ->
            if (result.isSuccess) {
                loadStatusSource.value = LoadStatus.Success(Unit)
            }
            result.exceptionOrNull()?.let {
                // Publish the failure to the load status before rethrowing
                androidx.media3.common.util.b_2.k(it, loadStatusSource)
                throw it
            }
        }
    )
}
