/*
 * Asks the service to mark notifications read between showLoading and hideLoading; success sets
 * markAllReadResult to true and shows a success tip, while failure shows a failure tip and
 * rethrows.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import com.dorrinia.tantalk.R

suspend fun NotificationViewModel.markAllNotificationsRead() {
    showLoading()
    val result = runCatching {
        com.bumptech.glide.c_2.s().markNotificationsRead()
    }

    if (result.isSuccess) {
        markAllReadResult.value = true
        showErrorRes(R.string.label_read_notifications_successed_tips)
    }
    result.exceptionOrNull()?.let {
        showErrorRes(R.string.label_read_notifications_failed_tips)
        throw it
    }

    hideLoading()
}
