/*
 * Holds the dialog's recording state, the voice recorder, the playback progress and the LiveData
 * the UI observes. startDownload reports AudioPreparing, then either AudioLoadSuccess or
 * AudioFailure, through uiState.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioFailure
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioPreparing
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.usecase.download.FileDownloader
import java.io.File
import kotlinx.coroutines.Job

class RemediationViewModel(application: Application) : BaseAndroidViewModel(application) {

    var audioPath: String? = null
    /**
     * Read on submit and divided down to whole seconds.
     */
    var elapsedMillis: Long = 0L
    /**
     * Each startDownload overwrites this reference. An earlier job is not cancelled here.
     */
    var job: Job? = null
    val chatManager: VoiceRecorder = VoiceRecorder.getInstance()
    /**
     * Starts at index -1 in IDLE.
     */
    val playbackProgress = PlayingItem(-1, PlaybackState.IDLE)
    val uiStateLiveData = MutableLiveData<Any>()
    val uiState: LiveData<Any> = uiStateLiveData
    val downloader = FileDownloader()
    val progressLiveData = MutableLiveData<Any>()
    val statusLiveData = MutableLiveData<Any>()

    fun hasAudioFile(): Boolean {
        // True only when a path is set and the file exists. A null path gives false.
        return audioPath?.let { FileUtils.isFileExists(it) } == true
    }

    fun startDownload(
        audioFile: File,
        input: String,
    ) {
        // Set synchronously, before the coroutine launches.
        uiStateLiveData.value = AudioPreparing
        job = launchInViewModelScope {
            runCatching {
                downloader.download(input, audioFile)
            }.onSuccess {
                uiStateLiveData.value = AudioLoadSuccess(audioFile, input)
            }.onFailure {
                uiStateLiveData.value = AudioFailure(audioFile)
                // The failure is posted before the exception is rethrown, so observers see
                // AudioFailure even though the coroutine fails.
                throw it
            }
        }
    }
}
