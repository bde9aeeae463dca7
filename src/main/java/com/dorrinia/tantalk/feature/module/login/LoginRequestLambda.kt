package com.dorrinia.tantalk.feature.module.login

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoginRegisterBody

/**
 * loginRequest — login network call and post-login processing.
 */
suspend fun LoginViewModel.loginRequest(body: LoginRegisterBody) {
  // Shows the logging-in message first; hideLoading below runs only if the call and the use case
  // complete without throwing.
  showMessage(StringUtils.getString(R.string.label_logging_in))

  val resp = dataClient.login(body)
  val payload = resp.data

  // The account refresh is flagged only after the use case has processed the response payload.
  loginUseCase.execute(payload)
  requireAccountRefreshLiveData.value = true

  hideLoading()
}
