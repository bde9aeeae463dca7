package com.dorrinia.tantalk.feature.module.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R

/**
 * sendVerifyCode — send verification code and post the result to errorLiveData.
 */
suspend fun LoginViewModel.sendVerifyCode(identity: String, captcha: String?) {
  showMessage(StringUtils.getString(R.string.label_sending_verify_code))
  // errorLiveData receives whatever send returns, success result included.
  errorLiveData.value = sendCodeUseCase.send(account = identity, ticket = captcha)
  // Not reached if send throws.
  hideLoading()
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SendVerifyCodeLambda(
    private val viewModel: LoginViewModel,
    private val identity: String,
    private val captcha: String?,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendVerifyCode(identity, captcha)
    }
}
