/*
 * Drives the VoiceRecorder taken from VoiceRecorder.instance for the recording dialog. When the
 * recorder reports onStart, it keeps the recorder's scope and launches a 60-second countdown and
 * volume polling on viewModelScope. The end and error callbacks stop the countdown and pass the
 * result or exception on, on the main thread. Cancelling stops the recorder, cancels the stored
 * scope and asks the dialog to close.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecordingViewModel(application: Application) : BaseAndroidViewModel(application) {

    val recorder = VoiceRecorder.instance

    fun startRecording() {
        recorder.start(
            viewModelScope,
            recordingListener
        )
    }

    fun cancelRecording() {
        recorder.cancel()
        // The scope is null if onStart never ran, in which case nothing is cancelled here.
        scope?.cancel()
        scope = null
        dismissEvent.value = true
    }

    fun restartRecording() {
        // A restart drops the current take and begins a new one without emitting dismissEvent, so
        // the dialog stays open.
        recorder.cancel()
        recorder.start(viewModelScope, recordingListener)
    }

    val dismissEvent = MutableLiveData<Boolean>()

    val volumeLevel = MutableLiveData<Double>()
    /**
     * volumeEvents is the same MutableLiveData object as volumeLevel, not a read-only copy;
     * recordingEvents below is likewise the same object as recordingEvent.
     */
    val volumeEvents = volumeLevel

    val recordingEvent = MutableLiveData<Int>()
    val recordingEvents = recordingEvent

    var scope: CoroutineScope? = null

    val recordingListener = object : VoiceRecorder.OnEndRecordingListener {
        override fun onStart(scope: CoroutineScope) {
            this@RecordingViewModel.scope = scope
            viewModelScope.launch {
                // The countdown (60 s) shows the seconds left and stops the recorder when it runs out.
                countdownTimer.start()
            }
            viewModelScope.launch {
                // Polling runs on viewModelScope and stops once the recorder's isRecording turns
                // false.
                VolumePollingCoroutine(this@RecordingViewModel).invoke()
            }
        }

        // The recorder reports from its own thread; the results go to the main thread.
        override fun onEnd(tmpPath: String) {
            viewModelScope.launch { countdownTimer.cancel(); updateWavPath(this@RecordingViewModel, tmpPath) }
        }

        override fun onError(e: Exception) {
            viewModelScope.launch { countdownTimer.cancel(); handleRecordingError(e, this@RecordingViewModel) }
        }
    }

    /** Counts the seconds left into recordingEvent (ReadAlongCountdownTimer kind 0). */
    val countdownTimer = ReadAlongCountdownTimer(this, 0)

    val savedFilePath = MutableLiveData<String>()
}
