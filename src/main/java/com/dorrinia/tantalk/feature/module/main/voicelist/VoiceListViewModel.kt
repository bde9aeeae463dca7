/*
 * Holds the audio player use case and the current playback job, outliving configuration changes,
 * so the activity can cancel one sample before starting another.
 */
package com.dorrinia.tantalk.feature.module.main.voicelist

import android.app.Application
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import kotlinx.coroutines.Job

class VoiceListViewModel(application: Application) : BaseAndroidViewModel(application) {

    val audioPlayer = PlayAudioUseCase()
    var playJob: Job? = null
}
