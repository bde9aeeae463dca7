package com.dorrinia.tantalk.feature.module.main.mine.setting

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 退出
 */
internal fun SettingViewModel.signOut() {
  viewModelScope.launch { signOutTask() }
}

internal suspend fun SettingViewModel.signOutTask() {
  run {
    // The loading message is shown before the sign-out call starts.
    showLoading(StringUtils.getString(R.string.label_exitting))
    signOutUseCase.clearSession()
    hideLoading()
    // This is set only after signOut returns, and it triggers navigation to login.
    mutableSignedOut.value = true
  }
}

/**
 * Launch block for BaseUtils.launchInViewModelScope (SettingLogoutCallback): runs the sign-out above.
 */
class LogoutTask(
    private val viewModel: SettingViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.signOutTask()
    }
}
