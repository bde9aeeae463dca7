/*
 * Loads the system config into the view model. sectionsStatus goes to Loading first. If a banner
 * config is present, its notification is posted, and then Success carries the home page sections.
 */
package com.dorrinia.tantalk.feature.module.main

import com.dorrinia.tantalk.model.LoadStatus
import kotlinx.coroutines.CoroutineScope

class FetchSystemConfigCoroutine(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.sectionsStatus.value = LoadStatus.Loading
        runCatching { com.bumptech.glide.c_2.s().getSystemConfig().data }
            .onSuccess { response ->
                val bannerConfig = response.bannerConfig
                if (bannerConfig != null) {
                    model.bannerNotification.value = bannerConfig.bannerNotificationInfo
                }
                model.sectionsStatus.value = LoadStatus.Success(response.spellingHomePageSections)
            }
            .onFailure {
                androidx.media3.common.util.b_2.k(it, model.sectionsStatus)
                // Rethrown so the coroutine itself still ends with the failure.
                throw it
            }
    }
}
