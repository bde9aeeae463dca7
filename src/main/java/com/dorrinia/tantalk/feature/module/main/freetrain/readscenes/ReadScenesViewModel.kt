/*
 * Publishes the scene data's read sections from app settings as read-only LiveData. They are
 * loaded once, in a launch scoped to the view model, when the view model is constructed.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readscenes

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.AppSettings
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.ReadSection

class ReadScenesViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mutableSections = MutableLiveData<List<ReadSection>?>()
    val sections: LiveData<List<ReadSection>?> = mutableSections

    init {
        BaseUtils.launchInViewModelScope(this, {
            // With no scene data the launch returns early, and sections keeps its initial null
            // value.
            val config = AppSettings.holder.get().getSceneData() ?: return@launchInViewModelScope
            mutableSections.value =config.readSections
        })
    }

}
