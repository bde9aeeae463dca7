/*
 * Holds the password use case and a success flag. changePassword writes the flag through the
 * mutable field, and the screen observes only the read-only view.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase

/**
 * 设置密码
 */
class SetPasswordViewModel(application: Application) : BaseAndroidViewModel(application) {
  val changePasswordUseCase: UserUseCase = UserUseCase()
  val mutableSuccess: MutableLiveData<Boolean> = MutableLiveData()
  val success: LiveData<Boolean> = mutableSuccess
}
