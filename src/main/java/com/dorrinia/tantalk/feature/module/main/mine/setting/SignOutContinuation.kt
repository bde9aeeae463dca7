package com.dorrinia.tantalk.feature.module.main.mine.setting

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import kotlinx.coroutines.launch

/**
 * 退出
 */
internal fun SettingViewModel.signOut() {
  viewModelScope.launch {
    // The message is shown before the sign-out call starts.
    showMessage(StringUtils.getString(R.string.label_exitting))
    signOutUseCase.clearSession()
    showLoading()
    // This is set only after signOut returns, and it triggers navigation to login.
    mutableSignedOut.value = true
  }
}
