package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Drives the shared VoiceRecorder and exposes its progress as LiveData for the recording dialog.
 */
class RecordingViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * One shared recorder instance, so starting or cancelling here affects every other user of it.
     */
    val recorder = VoiceRecorder.instance

    fun startRecording() {
        recorder.start(
            viewModelScope,
            recordingListener
        )
    }

    fun cancelRecording() {
        recorder.cancel()
        // Cancels the scope handed over in onStart and drops the reference so it is not cancelled
        // twice.
        scope?.cancel()
        scope = null
        dismissEvent.value = true
    }

    fun restartRecording() {
        recorder.cancel()
        // The previous take is cancelled first so only one recording runs at a time.
        recorder.start(viewModelScope, recordingListener)
    }

    val dismissEvent = MutableLiveData<Boolean>()

    val volumeLevel = MutableLiveData<Double>()
    /**
     * An alias of the same LiveData, not a copy.
     */
    val volumeEvents = volumeLevel

    val recordingEvent = MutableLiveData<Int>()
    val recordingEvents = recordingEvent

    var scope: CoroutineScope? = null

    val recordingListener = object : VoiceRecorder.OnEndRecordingListener {
        // Both loops below run while isRecording stays true and stop on their own once recording
        // ends.
        override fun onStart(scope: CoroutineScope) {
            this@RecordingViewModel.scope = scope
            viewModelScope.launch {
                var time = 0
                while (recorder.isRecording) {
                    // Counts up from 0 with one tick every 500 ms.
                    recordingEvent.value = time++
                    delay(500)
                }
            }
            viewModelScope.launch {
                VolumePollingCoroutine(this@RecordingViewModel).invoke()
            }
        }

        override fun onEnd(tmpPath: String) {
        }

        override fun onError(e: Exception) {
        }
    }

    val savedFilePath = MutableLiveData<String>()
}
