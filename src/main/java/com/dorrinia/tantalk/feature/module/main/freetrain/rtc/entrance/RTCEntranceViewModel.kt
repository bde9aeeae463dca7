/*
 * Holds the AI-call authorization result as LiveData. loadData runs DataLoader in a
 * view-model-scoped coroutine and stores what it returns, null included, for the activity to
 * observe.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.AiCallAuth

class RTCEntranceViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val dataloader = DataLoader()
    private val _result: MutableLiveData<AiCallAuth?> = MutableLiveData()
    /**
     * The getter hands out the mutable LiveData itself, not a read-only view.
     */
    val result get() = _result
    fun loadData() {
        launchInViewModelScope {
            val value = dataloader.fetchData()
            _result.value = value
        }
    }

}
