package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal fun restartRecording(viewModel: RecordingViewModel) {
    with(viewModel) {
        // Cancels any previous polling job first so two volume pollers never run at once.
        if (scope?.isActive == true) {
            scope?.cancel()
        }
        // The new job is stored so the next restart can cancel it.
        scope = CoroutineScope(launchInViewModelScope { VolumePollingCoroutine(viewModel)() })
    }

    viewModel.startRecording()

}
