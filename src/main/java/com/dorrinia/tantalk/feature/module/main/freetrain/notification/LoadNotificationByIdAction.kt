/*
 * Fetches one notification by id from listState and publishes it to selectedNotification.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

suspend fun NotificationViewModel.loadNotificationById(id: String) {
    val notification = listState.fetchById(id)

    selectedNotification.value = notification
}
