package com.dorrinia.tantalk.feature.module.main.mine.alertpwd

/**
 * The flag is set only after the suspending call returns; if it throws, no value is posted.
 * Setting value must happen on the main thread.
 */
suspend fun AlertPwdViewModel.changePassword(newPassword: String)  {


  userUseCase.updateNickname(newPassword)
  this._passwordChanged.value = true
}
