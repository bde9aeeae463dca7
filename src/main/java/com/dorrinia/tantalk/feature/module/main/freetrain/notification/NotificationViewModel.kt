/*
 * Holds the notification screen's state: a page loader with the loaded items, a load status
 * exposed read-only, and two nullable one-shot results that the activity consumes and resets.
 * Construction starts the first page load.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.ReadNotificationResult
import com.dorrinia.tantalk.model.ReadingNotification

class NotificationViewModel(application: Application) : BaseAndroidViewModel(application) {

    val listState: NotificationRepository = NotificationRepository()

    /**
     * Read by the activity for the first-page and last-page flags, emptiness and the accumulated
     * page data.
     */
    val pageLoader = NumberPageLoader<ReadingNotification>()
    val loadStatusSource = MutableLiveData<LoadStatus<Unit>>()
    val loadStatus: LiveData<LoadStatus<Unit>> = loadStatusSource

    init {
        // Runs when the view model is created, so the load starts before the activity observes;
        // LiveData delivers the latest status once the observer attaches.
        launchInViewModelScope(LoadNotificationsPageAction(false, this, null))
    }

    /**
     * Null means no pending selection; the activity resets it after handling.
     */
    val selectedNotification = MutableLiveData<ReadNotificationResult?>()
    val markAllReadResult = MutableLiveData<Boolean?>()
}
