/*
 * Holds the sign-out use case and a signed-out flag. The sign-out task writes the flag through the
 * mutable field, and the settings screen observes the read-only view.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.login.LoginUseCase

/**
 * 系统设置
 */
class SettingViewModel(application: Application) : BaseAndroidViewModel(application) {
    val signOutUseCase: LoginUseCase = LoginUseCase()
    val mutableSignedOut: MutableLiveData<Boolean> = MutableLiveData()
    val signedOut: LiveData<Boolean> = mutableSignedOut
}
