/*
 * Loads the chat sections once, when the view model is created, and exposes them read-only as
 * sections.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import app.settings.AppSettings

class ChatScenesViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mutableSections = MutableLiveData<Any?>()
    val sections: LiveData<Any?> = mutableSections

    init {
        BaseUtils.launchInViewModelScope(this) {
            // With no stored scene data the coroutine returns early, and sections never gets a
            // value, so observers receive nothing.
            val settings = AppSettings.holder.get().getSceneData() ?: return@launchInViewModelScope
            mutableSections.value = settings.chatSections
        }
    }
}
