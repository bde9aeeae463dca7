package com.dorrinia.tantalk.feature.module.login

/**
 * Login by SMS verification code; the other mode is PasswordLoginState.
 */
data object VerifyCodeState : LoginState()
