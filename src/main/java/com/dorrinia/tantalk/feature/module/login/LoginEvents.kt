package com.dorrinia.tantalk.feature.module.login

import com.dorrinia.tantalk.model.NetworkException

/** Tag of the send-code request in LoginViewModel's progress and failure events. */
data object SendCodeState : LoginState()

/** The code was sent; data is the wait in seconds before a resend. */
class SendCodeResultState(val data: Long?)

/** Sending needs a captcha first; data is the captcha image (base64). */
class SendCodeFallbackResultState(val data: String?)

data object LoginSuccessState

sealed class LogoutSuccessState {
    data object Logout : LogoutSuccessState()
}

/** A failed request, tagged with the login mode or SendCodeState it belongs to. */
class Failure(val fragmentType: LoginState, val error: NetworkException?)
