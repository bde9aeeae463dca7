package com.dorrinia.tantalk.feature.module.main.mine.setpassword

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun SetPasswordViewModel.changePassword(newPassword: String) {
  viewModelScope.launch {
    changePasswordUseCase.updateNickname(newPassword)
    mutableSuccess.value = true
  }
}
