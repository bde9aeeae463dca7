/*
 * Wraps two tantalkApi calls from ServiceLocator and returns only the data field of each response,
 * letting any failure propagate to the caller; WelcomeViewModel catches them.
 */
package com.dorrinia.tantalk.feature.module.login.welcome

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchDailySentenceResult
import com.dorrinia.tantalk.model.NotificationNum

class WelcomeRepository : BaseRepository() {

    suspend fun fetchDailySentence(): FetchDailySentenceResult {
        return ServiceLocator.tantalkApi().getDailySentence()
            .data
    }

    suspend fun fetchNotificationCount(): NotificationNum {
        return ServiceLocator.tantalkApi().getNotificationCount()
            .data
    }
}
