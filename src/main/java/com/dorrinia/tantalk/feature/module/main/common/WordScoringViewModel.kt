/*
 * Holds a single PlayAudioUseCase; the scoring dialog obtains this view model scoped to its host
 * activity.
 */
package com.dorrinia.tantalk.feature.module.main.common

import android.app.Application
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase

class WordScoringViewModel(application: Application) : BaseAndroidViewModel(application) {
	val playAudioUseCase = PlayAudioUseCase()
}
