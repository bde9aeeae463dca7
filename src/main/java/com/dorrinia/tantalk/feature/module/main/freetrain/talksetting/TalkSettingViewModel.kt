package com.dorrinia.tantalk.feature.module.main.freetrain.talksetting

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.data.repository.mmkv.MmkvSettingsHolder
import com.dorrinia.tantalk.feature.module.main.basics.glossary.VoiceCallback
import com.dorrinia.tantalk.feature.usecase.playaudio.AudioPlayer
import com.dorrinia.tantalk.model.FetchSystemConfigResponse
import kotlinx.coroutines.Job

class TalkSettingViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val dataSource = SpeechConfigSource()

    private val playAudioUseCase = AudioPlayer()

    private val speechConfigState = MutableLiveData<List<FetchSystemConfigResponse.TalkSetting>?>()

    val speechConfigLiveData: LiveData<List<FetchSystemConfigResponse.TalkSetting>?> = speechConfigState

    fun speak(
            context: Context,
            voiceUrl: String,
            speed: Double,
            tag: String,
            loadingAnimation: VoiceCallback
    ) {
        // Only the latest job is kept, so the activity can cancel the sample that is playing
        // before starting another.
        speechJob = launchInViewModelScope {
            playAudioUseCase(context, voiceUrl, speed, tag, loadingAnimation)
        }
    }

    var speechJob: Job? = null

    private val reviewListState = MutableLiveData<Boolean>()

    val reviewListLiveData: LiveData<Boolean> = reviewListState

    init {
        // Show the cached settings first, then replace them with the loaded ones.
        launchInViewModelScope {
            speechConfigState.value = MmkvSettingsHolder.get().speech
            speechConfigState.value = dataSource.load()
        }
    }
}
