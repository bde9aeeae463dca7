/*
 * Logs in through the fallback endpoint, passes the response data to the login use case, then
 * requests an account refresh.
 */
package com.dorrinia.tantalk.feature.module.login

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoginRegisterBody

/**
 * loginRequestFallback — login network call through loginFallback and post-login processing.
 */
suspend fun LoginViewModel.loginRequestFallback(body: LoginRegisterBody) {
  showMessage(StringUtils.getString(R.string.label_logging_in))

  val resp = dataClient.loginFallback(body = body)
  val payload = resp.data

  loginUseCase.execute(payload)
  requireAccountRefreshLiveData.value = true

  // Reached only when nothing above throws.
  hideLoading()
}
