package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Launch block: publishes the recorder's level to speakingData every 500 ms while recording, for
 * the voice button's bars.
 */
class VolumeMonitor(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && viewModel.recognizer.isRecording) {
            viewModel.speakingData.value = viewModel.recognizer.maxLevel
            delay(500L)
        }
    }
}
