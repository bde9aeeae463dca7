/*
 * Shared state for the debug screens: DebugFragment toasts infoLiveData values, and
 * DebugAccountFragment finishes the activity on any stateLiveData value.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.login.LoginUseCase

class DebugViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val loginRepository = PolishService()
    val loginUseCase = LoginUseCase()
    val infoLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Any>()

}
