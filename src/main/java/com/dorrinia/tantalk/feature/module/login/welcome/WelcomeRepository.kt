package com.dorrinia.tantalk.feature.module.login.welcome

import com.bumptech.glide.RetrofitRequester
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchDailySentenceResult
import com.dorrinia.tantalk.model.NotificationNum

class WelcomeRepository : BaseRepository() {

    /**
     * Only the response's data field is returned; callers handle any exception thrown by the
     * request.
     */
    suspend fun fetchDailySentence(): FetchDailySentenceResult {
        return RetrofitRequester.apiService().getDailySentence()
            .data
    }

    suspend fun fetchNotificationCount(): NotificationNum {
        return RetrofitRequester.apiService().getNotificationCount()
            .data
    }
}
