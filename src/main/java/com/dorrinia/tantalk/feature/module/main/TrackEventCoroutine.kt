/*
 * When run as a coroutine, passes the given key to the view model's event tracker; the scope
 * argument is not read.
 */
package com.dorrinia.tantalk.feature.module.main

import kotlinx.coroutines.CoroutineScope

class TrackEventCoroutine(private val model: MainViewModel, private val key: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.eventTracker.track(key)
    }
}
