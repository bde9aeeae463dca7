/*
 * Holds the talk-review screen's state as LiveData for TalkReviewActivity and starts polling the
 * report as soon as it is built. Polling and deletion live in extension functions in other files,
 * which write _loadStatus and _deletedFlag. playAudio plays a cached clip or starts a download
 * job, cancelling the previous one through downloadJob first.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.app.Application
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.AudioCache
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchReportResult
import com.dorrinia.tantalk.model.LoadStatus
import kotlinx.coroutines.Job
import audio.SpeedSetting
import java.util.concurrent.ConcurrentLinkedQueue

class ReportViewModel @Keep constructor(
    application: Application,
    val reportId: String
) : BaseAndroidViewModel(application) {

    val repository = TalkReviewBase()

    /**
     * Public rather than private because pollReport and deleteReport are extension functions in
     * other files and cannot reach private members.
     */
    val _loadStatus = MutableLiveData<LoadStatus<FetchReportResult>>()
    val loadStatusLiveData: LiveData<LoadStatus<FetchReportResult>> = _loadStatus
    // Playback speed: no talk options are loaded here, so the normal speed.
    val audioHelper = SpeedSetting(null)
    val playbackState = MutableLiveData<Int>()
    val audioPlayer = PlayAudioUseCase()
    val _titleText = MutableLiveData<CharSequence>()
    val titleLiveData: LiveData<CharSequence> = _titleText
    private val _recordingState = MutableLiveData<Pair<Int, Any?>>()
    val recordingStateLiveData: LiveData<Pair<Int, Any?>> = _recordingState
    val _deletedFlag = MutableLiveData<Boolean>()
    val deletedFlagLiveData: LiveData<Boolean> = _deletedFlag

    val isTranslating = MutableLiveData<Boolean>()
    val pendingQueue = ConcurrentLinkedQueue<Any>()
    /**
     * Only valid once the report has loaded: before that, or after a failure, the !! throws
     * NullPointerException.
     */
    val conversationId: String
        get() {
            val success = _loadStatus.value as? LoadStatus.Success<FetchReportResult>
            val result = success?.data
            return result?.reportInfo?.conversationId!!
        }

    var downloadJob: Job? = null

    init {
        launchInViewModelScope {
            // Starts the count at 0, which gives the chain its full 100 fetches.
            pollReport(0)
        }
    }

    fun playAudio(
        activity: AppCompatActivity,
        player: AudioPlayer,
        speak: String,
    ) {
        // Clips are cached per conversation as <speak>.mp3, so the same speak value replays from
        // disk; for example, "hi" reads hi.mp3.
        val fileName = "${speak}.mp3"
        downloadJob?.cancel()
        val file = AudioCache.getConversationFile(conversationId, fileName)
        if (file.exists()) {
            AudioPlayerManager.playFile(
                activity,
                file.absolutePath,
                audioHelper.getSpeed(),
                file.absolutePath,
                player
            )
            return
        }
        downloadJob = launchInViewModelScope {
            DownloadAndPlayAudio(player, null, speak, file, activity)
        }
    }
}
