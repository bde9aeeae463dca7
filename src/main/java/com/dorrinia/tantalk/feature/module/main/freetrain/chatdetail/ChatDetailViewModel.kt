/*
 * Holds a PolishService instance and an AudioPlayer from the reading package, constructed with
 * viewModelScope, which is cancelled when this view model is cleared. The activity also stops that
 * player in onPause.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AudioPlayer

class ChatDetailViewModel(application: Application) : BaseAndroidViewModel(application) {
    val repository = PolishService()
    val scopedHelper = AudioPlayer(viewModelScope)
}
