/*
 * Holds the user use case and the LiveData flag that AlertPwdActivity observes. passwordChanged
 * exposes the same mutable object as _passwordChanged.
 */
package com.dorrinia.tantalk.feature.module.main.mine.alertpwd

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase

class AlertPwdViewModel(application: Application) : BaseAndroidViewModel(application) {
  val userUseCase = UserUseCase()

  val _passwordChanged = MutableLiveData<Boolean>()

  val passwordChanged: MutableLiveData<Boolean> = _passwordChanged
}
