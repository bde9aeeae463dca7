/*
 * Every 500 ms while the recorder reports isRecording, copies its maxLevel into volumeLevel. The
 * loop ends at the first check after recording stops, or when the coroutine is cancelled during
 * the delay.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import kotlinx.coroutines.delay

class VolumePollingCoroutine(
    private val viewModel: RecordingViewModel
) {

    suspend operator fun invoke() {
        while (viewModel.recorder.isRecording) {
            val level = viewModel.recorder.maxLevel
            viewModel.volumeLevel.value = level
            delay(500)
        }
    }
}
