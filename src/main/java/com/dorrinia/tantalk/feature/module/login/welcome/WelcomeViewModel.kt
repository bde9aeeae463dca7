package com.dorrinia.tantalk.feature.module.login.welcome

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.abtest.UserProfileSyncer
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import app.media.toJson
import settings.AppSettings
import java.util.Date

class WelcomeViewModel(
   application: Application,
) : BaseAndroidViewModel(application) {

    val welcomeRepository = WelcomeRepository()
    val userProfileSyncer = UserProfileSyncer()
    val systemConfigRepository = SystemConfigRepository()

    val mutableReady = MutableLiveData<Boolean>()
    val ready: LiveData<Boolean> = mutableReady


    /**
     * A failure in either fetch, including the function-entrance fetch, skips every settings write
     * below. Values from an earlier load are then kept.
     */
    suspend fun loadDailySentence() {
        // 出错时忽略，不影响进入下一页
        runCatching {
            val data = welcomeRepository.fetchDailySentence()

            data.functionEntrances = systemConfigRepository.getFunctionEntrances2()

            AppSettings.holder.settings.apply {
                cumulativeDays = data.cumulativeDays
                // The fetch time is stored in milliseconds since the epoch, alongside the result
                // as JSON.
                getDailySentenceMills = Date().time
                fetchDailySentenceResult = data.toJson()
            }
        }
    }

    /**
     * Errors here are swallowed, so notificationNum keeps its previous value when the request
     * fails.
     */
    suspend fun loadNotificationCount() {
        // 出错时忽略，不影响进入下一页
        runCatching {
            val data = welcomeRepository.fetchNotificationCount()

            AppSettings.holder.settings.notificationNum = data.toJson()
        }
    }
}
