/*
 * Logs into an account with the stored universal password after clearing the current session,
 * saves the new session on success and reports the outcome through stateLiveData.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoginRegisterBody
import app.settings.AppSettings

suspend fun DebugViewModel.loginCoroutine(
    account: String,
) {

    this@loginCoroutine.showLoading()

    AppSettings.clearSession()

    runCatching {
        // 获取固定密码
        val pass2 = AppSettings.holder.instance.universalPassword

        val body = LoginRegisterBody(identity = account, password = pass2)

        // 登陆
        c_2.s().login(body)
    }.onSuccess {

        // 保存信息
        loginUseCase.saveUserSession(it.data)

        // 成功
        stateLiveData.value = true
    }.onFailure {
        // A failure reports false, then rethrows to the caller.
        stateLiveData.value = false
        throw it
    }

    this@loginCoroutine.hideLoading()
}
