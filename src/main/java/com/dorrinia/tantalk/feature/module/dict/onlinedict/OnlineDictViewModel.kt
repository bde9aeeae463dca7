/*
 * Holds the dictionary list as LiveData of LoadStatus and starts loading it as soon as the view
 * model is created, so the activity only needs to observe results.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.Dictionary
import com.dorrinia.tantalk.model.LoadStatus

class OnlineDictViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = OnlineDictRepository()

    val mutableResults = MutableLiveData<LoadStatus<List<Dictionary>>>()

    /**
     * Same instance as mutableResults.
     */
    val results: MutableLiveData<LoadStatus<List<Dictionary>>> = mutableResults

    init {
        BaseUtils.launchInViewModelScope(this, LoadVisibleDictionaries(this, null))
    }

}
