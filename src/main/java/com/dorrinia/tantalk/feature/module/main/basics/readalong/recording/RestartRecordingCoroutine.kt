package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

internal fun restartRecording(viewModel: RecordingViewModel) {
    // The recorder's onStart launches the only volume poller and the countdown.
    viewModel.startRecording()
}
