/*
 * Publishes a notification count to the view model in two steps: first the copy cached in
 * AppSettings, then a fresh one from the repository, which also replaces the cache. Because
 * runCatching swallows a failed fetch, the cached value stays shown and the caller sees no error.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.NotificationNum
import app.media.GsonHolder
import app.collections.o0_2
import app.settings.AppSettings
import com.google.gson.reflect.TypeToken

internal class LoadNotificationCoroutine(
    private val viewModel: FreeTrainViewModel,
) {
    suspend operator fun invoke() {
        // Show the cached count first, then refresh it from the server
        val notificationNum = AppSettings.get()._notificationNum.takeIf { it.isNotEmpty() }
            ?.runCatching { GsonHolder.gson.fromJson<NotificationNum>(this, object : TypeToken<NotificationNum>() {}.type) }
            ?.onFailure { c_2.x(it) }
            ?.getOrNull()
        // An empty or unparseable cache gives null, so nothing is published before the fetch.
        notificationNum?.also { viewModel.mutableNotificationNum.value = it }

        runCatching {
            viewModel.repository.fetchNotificationNum()
        }.onSuccess {
            viewModel.mutableNotificationNum.value = it
            // The cache is written only after a successful fetch, so the next call can show this
            // value at once.
            AppSettings.get()._notificationNum = o0_2.q(it)
        }

    }
}
