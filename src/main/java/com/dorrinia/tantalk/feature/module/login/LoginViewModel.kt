package com.dorrinia.tantalk.feature.module.login

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.login.LoginUseCase
import com.dorrinia.tantalk.feature.usecase.verifycode.VerifyCodeUseCase
import com.dorrinia.tantalk.model.LoginRegisterBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Screen ViewModel; results go out through stateData (mode), progressData (Loading/Success),
 * errorData (Failure) and eventData (one-off LiveEvent).
 */
@SuppressLint("StaticFieldLeak")
class LoginViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    private val sessionStore = LoadSectionsFunction()

    private val loginUseCase = LoginUseCase()

    private val verifyCodeUseCase = VerifyCodeUseCase()

    /**
     * Starts in code-login mode, so the code form is shown first.
     */
    private val _stateData: MutableLiveData<LoginState> = MutableLiveData(
        LoginState.VerifyPasswordCode
    )

    val stateData: MutableLiveData<LoginState> = _stateData

    private val _errorData: MutableLiveData<Any> = MutableLiveData()

    val errorData: MutableLiveData<Any> = _errorData

    val progressData: MutableLiveData<Any> = MutableLiveData()

    private val _eventData: LiveEvent<Any> = LiveEvent()

    val eventData: LiveEvent<Any> = _eventData


    fun changeLoginMethod(stateType: LoginState) {
        // postValue applies asynchronously, so a read of stateData.value right after this call may
        // still see the old mode.
        stateData.postValue(stateType)
    }

    /**
     * Code login; progress and failures are tagged VerifyPasswordCode so the activity can tell
     * them apart.
     */
    fun requestLoginFallback(data: LoginRegisterBody) {
        launchInViewModelScope {
            loginUseCase.fetchLoginFinish(data)
                .onStart {
                    progressData.postValue(
                        Loading(LoginState.VerifyPasswordCode)
                    )
                }
                .onCompletion {
                    // onCompletion also runs on failure, so Success is posted even after a
                    // Failure.
                    progressData.postValue(
                        Success(LoginState.VerifyPasswordCode)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(
                            LoginState.VerifyPasswordCode,
                            errorHandler(it)
                        )
                    )
                }
                .collect { result ->
                    sessionStore.updateSession(result, data.phone)
                    eventData.postValue(LoginSuccessState)
                }
        }
    }
    /**
     * Password login, tagged VerifyLogin.
     */
    fun requestLogin(data: LoginRegisterBody) {
        launchInViewModelScope {
            loginUseCase.fetchLoginFinishFallback(data)
                .onStart {
                    progressData.postValue(
                        Loading(LoginState.VerifyLogin)
                    )
                }
                .onCompletion {
                    progressData.postValue(
                        Success(LoginState.VerifyLogin)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(
                            LoginState.VerifyLogin,
                            errorHandler(it)
                        )
                    )
                }
                .collect { result ->
                    sessionStore.updateSession(result, data.phone)
                    eventData.postValue(LoginSuccessState)
                }
        }
    }

    fun requestSendCode(phone: String) {
        fetchSendCodeAction(body = LoginRegisterBody(phone = phone))
    }

    fun requestSendCodeAgain(body: LoginRegisterBody) {
        fetchSendCodeAction(body = body)
    }

    /**
     * Shared by the first send and the resend after a captcha; errors arrive as
     * Failure(RequestSendCode).
     */
    private fun fetchSendCodeAction(body: LoginRegisterBody) {
        launchFlow {
            verifyCodeUseCase.fetchSendCodeLogin(body)
        }.resultBy(
            onStart = {
                progressData.postValue(
                    Loading(LoginState.RequestSendCode)
                )
            },
            onComplete = {
                progressData.postValue(
                    Success(LoginState.RequestSendCode)
                )
            },
            onSuccess = { data ->
                eventData.postValue(
                    SendCodeResultState(data)
                )
            },
            onNetWorkError = {
                errorData.postValue(
                    Failure(LoginState.RequestSendCode, it)
                )
            }
        )
    }

    fun fetchSendCodeLogin() {
        // Runs only while the state is a VerifyLogin carrying a phone; otherwise it returns
        // without a request.
        val phone = stateData.value?.takeIf {
            it is LoginState.VerifyLogin
        }.let {
            (it as? LoginState.VerifyLogin)?.phone
        } ?: return
        launchInViewModelScope {
            verifyCodeUseCase.fetchSendCodeLogin(
                body = LoginRegisterBody(phone = phone)
            )
                .onStart {
                    progressData.postValue(
                        Loading(LoginState.RequestSendCode)
                    )
                }
                .onCompletion {
                    progressData.postValue(
                        Success(LoginState.RequestSendCode)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(
                            LoginState.RequestSendCode,
                            errorHandler(it)
                        )
                    )
                }
                .collect { result ->
                    eventData.postValue(
                        SendCodeFallbackResultState(result)
                    )
                }
        }
    }

}
