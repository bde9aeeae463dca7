/*
 * Stores the recorded WAV path, then sets dismissEvent to true.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

internal fun updateWavPath(viewModel: RecordingViewModel, wavPath: String) {
    viewModel.savedFilePath.value = wavPath
    viewModel.dismissEvent.value = true
}
