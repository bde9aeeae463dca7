/*
 * Exposes the result event stream that the follow-up settings activity observes for its loader and
 * prompts, plus the update entry point its confirm button calls.
 */
package com.dorrinia.tantalk.feature.module.main.basics.followupsetting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.login.resetting.ResetRepository

/**
 * Processes the followup settings UI.
 */
class FollowUpSettingViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = ResetRepository()

    val resultLiveData = MutableLiveData<ResetEvent>()

    fun updateSettings() {

    }
}
