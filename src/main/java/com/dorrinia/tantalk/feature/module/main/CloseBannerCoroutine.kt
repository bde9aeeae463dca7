package com.dorrinia.tantalk.feature.module.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block for BaseUtils.launch: reports that the banner with [flag] was closed.
 */
class CloseBannerCoroutine(
    private val model: MainViewModel,
    private val flag: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.eventTracker.sendBannerNotificationClose(flag)
    }
}
