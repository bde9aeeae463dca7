package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Drives the recording visualizer. While the scope is active and the session
 * is recording, writes the current amplitude to [playingAmplitude] every 500 ms.
 */
internal suspend fun AmReadingViewModel.pollAmplitude(scope: CoroutineScope) {
    // Stops when the scope is cancelled or recording ends, whichever comes first; the last written
    // amplitude stays in place.
    while (scope.isActive && chatSession.isRecording) {
        val now = chatSession.maxLevel
        playingAmplitude.value = now
        delay(500L)
    }
}
