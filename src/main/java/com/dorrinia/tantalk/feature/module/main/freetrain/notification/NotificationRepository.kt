/*
 * Offers fetches of a notification page and of one notification by id, each suspending on the
 * object from c_2.s() and returning only its response's data.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchNotificationsResult
import com.dorrinia.tantalk.model.ReadNotificationResult

class NotificationRepository : BaseRepository() {

    /**
     * page and pageSize are passed through unchanged.
     */
    suspend fun fetchPage(page: Int, pageSize: Int): FetchNotificationsResult =
        com.bumptech.glide.c_2.s().getNotifications(page, pageSize).data

    suspend fun fetchById(id: String): ReadNotificationResult =
        com.bumptech.glide.c_2.s().getNotification(id).data
}
