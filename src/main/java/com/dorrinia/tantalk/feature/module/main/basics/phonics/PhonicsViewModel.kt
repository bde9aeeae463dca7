/*
 * Starts loading as soon as the view model is created by passing a LoadPhonicsBlock to async
 * inside the view-model scope, and exposes result as a read-only LiveData over a private mutable
 * one.
 */
package com.dorrinia.tantalk.feature.module.main.basics.phonics

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.resetting.ResetRepository

class PhonicsViewModel(application: Application): BaseAndroidViewModel(application) {

    private val repository =  ResetRepository()
    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult

    init {
        launchInViewModelScope {
            async(LoadPhonicsBlock())
        }
    }

}
