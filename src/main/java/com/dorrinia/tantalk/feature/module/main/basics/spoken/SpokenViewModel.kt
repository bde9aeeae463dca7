/*
 * Holds activity-scoped state for spoken practice. This includes a load status and a page loader
 * for each tag, the LiveData that the fragments observe, and the current playback job. Page
 * loading and audio playback each run as an action launched in the view-model scope. setupStatus
 * and setupPage must run for a tag before loadSpokenPages.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.app.Application
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.media.AudioPlayer
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.SpokenScene
import com.dorrinia.tantalk.model.UploadRecordingResult
import kotlinx.coroutines.Job

class SpokenViewModel @Keep constructor(application: Application, val spokenTypeId: String) :
    BaseAndroidViewModel(application) {
    /**
     * Holds only the job from the latest playSentence call, and stopPlayback cancels just that
     * one.
     */
    private var playbackJob: Job? = null
    val repository = SpokenDataSource()
    val enabledStates = mutableMapOf<String, Boolean>()
    /**
     * Entries are created once per tag and then reused, so a recreated fragment observes the same
     * LiveData.
     */
    val statusByTag = mutableMapOf<String, MutableLiveData<LoadStatus<Unit>>>()
    val pageLoaderByTag = mutableMapOf<String, NumberPageLoader<Any>>()
    val playAudioUseCase = PlayAudioUseCase()

    val sceneLiveData = MutableLiveData<List<SpokenScene>>()
    val resultLiveData = MutableLiveData<UploadRecordingResult>()
    val scoreLiveData = MutableLiveData<UploadRecordingResult>()
    /** Sentence whose recording is being uploaded, and one whose upload failed. */
    val uploadingSentenceId = MutableLiveData<String?>()
    val failedSentenceId = MutableLiveData<String?>()

    val appSettingUseCase = AppSettingUseCase()
    val mutableEvents = LiveEvent<Any>()
    val events = mutableEvents

    fun stopPlayback() {
        playbackJob?.cancel()
    }

    fun playSentence(
        activity: AppCompatActivity, audioUrl: String, text: String?, callback: AudioPlayer,
    ) {

        this.playbackJob = launchInViewModelScope {
            PlayAudioAction(this@SpokenViewModel, activity, audioUrl, text, callback).run()
        }
    }

    fun setupStatus(spokenTag: String) {
        // An existing entry is kept, so a second call for the same tag does not reset its status.
        // A new entry starts as Loading.
        statusByTag[spokenTag] = statusByTag[spokenTag] ?: MutableLiveData<LoadStatus<Unit>>(LoadStatus.Loading)
    }

    fun setupPage(spokenTag: String) {
        // As with status, an existing loader is kept, so paging for the tag continues where it
        // left off.
        pageLoaderByTag[spokenTag] = pageLoaderByTag[spokenTag] ?: NumberPageLoader()
    }

    /**
     * If setup was skipped for this tag, nothing is loaded.
     */
    fun loadSpokenPages(spokenTag: String, isRefresh: Boolean) {
        // isRefresh is passed to the action unchanged. The fragment's first load passes false.
        launchInViewModelScope {
            LoadSpokenPagesAction(this@SpokenViewModel, spokenTag, isRefresh).run()
        }
    }
}
