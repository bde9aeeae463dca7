package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.Dictionary

/**
 * Holds the visible dictionary list; loading starts as soon as the model is created.
 */
class OnlineDictViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = OnlineDictRepository()

    val mutableResults = MutableLiveData<List<Dictionary>>()

    /**
     * The same LiveData as mutableResults, exposed to the activity.
     */
    val results: MutableLiveData<List<Dictionary>> = mutableResults

    init {
        BaseUtils.launchInViewModelScope(this, LoadVisibleDictionaries(this, null))
    }

}
