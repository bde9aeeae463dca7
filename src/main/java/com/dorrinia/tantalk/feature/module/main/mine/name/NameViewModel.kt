package com.dorrinia.tantalk.feature.module.main.mine.name

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.login.PolishService

class NameViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = PolishService()
    val result = MutableLiveData<Boolean>()
    /**
     * Same object as result, exposed under a second name for observers.
     */
    val resultEvents = result

}
