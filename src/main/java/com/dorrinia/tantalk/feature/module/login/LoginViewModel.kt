/*
 * Holds the login screen's mode and runs its network calls: code login, password login, sending a
 * login code and fetching a captcha. Each call wraps its result in a Flow inside
 * launchInViewModelScope. The flow posts Loading on start, a Success tagged with its state on
 * completion, a Failure with the same tag on error, and its outcome on eventData. The activity
 * tells requests apart only by these tags, so a new request must choose the tag its errors should
 * be handled under.
 */
package com.dorrinia.tantalk.feature.module.login

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.login.LoginUseCase
import com.dorrinia.tantalk.feature.usecase.verifycode.VerifyCodeUseCase
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.parseNetworkException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@SuppressLint("StaticFieldLeak")
class LoginViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    private val loginUseCase = LoginUseCase()

    private val verifyCodeUseCase = VerifyCodeUseCase()

    /**
     * Starts in code mode, so the code form is the first one shown.
     */
    private val _stateData: MutableLiveData<LoginState> = MutableLiveData(
        VerifyCodeState
    )

    /**
     * Exposes the same mutable instance, so outside code can also write the mode.
     */
    val stateData: MutableLiveData<LoginState> = _stateData

    private val _errorData: MutableLiveData<Any> = MutableLiveData()

    val errorData: MutableLiveData<Any> = _errorData

    val progressData: MutableLiveData<Any> = MutableLiveData()

    private val _eventData: LiveEvent<Any> = LiveEvent()

    val eventData: LiveEvent<Any> = _eventData


    /**
     * postValue delivers on the main thread later; if several modes are posted before then, only
     * the last one reaches observers.
     */
    fun changeLoginMethod(stateType: LoginState) {
        stateData.postValue(stateType)
    }

    fun requestLoginFallback(data: LoginRegisterBody) {
        launchInViewModelScope {
            loginUseCase.fetchLoginFinish(data)
                .onStart {
                    progressData.postValue(
                        LoadStatus.Loading
                    )
                }
                .onCompletion {
                    // onCompletion sits before catch, so it runs on failure too; the activity then
                    // receives both this Success and the Failure below, and both hide the loading
                    // overlay.
                    progressData.postValue(
                        LoadStatus.Success(VerifyCodeState)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(
                            VerifyCodeState,
                            it.parseNetworkException()
                        )
                    )
                }
                .collect { result ->
                    loginUseCase.saveUserSession(result)
                    // Posted only after saveUserSession returns, so the session is stored before
                    // the activity moves on to MainActivity.
                    eventData.postValue(LoginSuccessState)
                }
        }
    }
    /**
     * Password variant of the login, with the same stages, tagged PasswordLoginState.INSTANCE; the
     * activity shows that tag's ApiErrors as messages.
     */
    fun requestLogin(data: LoginRegisterBody) {
        launchInViewModelScope {
            loginUseCase.fetchLoginFinishFallback(data)
                .onStart {
                    progressData.postValue(
                        LoadStatus.Loading
                    )
                }
                .onCompletion {
                    progressData.postValue(
                        LoadStatus.Success(PasswordLoginState.INSTANCE)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(
                            PasswordLoginState.INSTANCE,
                            it.parseNetworkException()
                        )
                    )
                }
                .collect { result ->
                    loginUseCase.saveUserSession(result)
                    eventData.postValue(LoginSuccessState)
                }
        }
    }

    fun requestSendCode(phone: String) {
        // First send: only the phone is set, and the captcha keeps whatever default
        // SendLoginVerifyCodeBody gives it.
        fetchSendCodeAction(body = SendLoginVerifyCodeBody(identity = phone))
    }

    fun requestSendCodeAgain(body: SendLoginVerifyCodeBody) {
        fetchSendCodeAction(body = body)
    }

    /**
     * Shared by the first send and the resend after a captcha; errors arrive as
     * Failure(SendCodeState).
     */
    private fun fetchSendCodeAction(body: SendLoginVerifyCodeBody) {
        launchInViewModelScope {
            flow {
                // The emitted value goes to the activity, which multiplies it by 1000 for the
                // resend countdown.
                emit(verifyCodeUseCase.sendLoginVerifyCode(body.identity, body.captcha))
            }
                .onStart {
                    progressData.postValue(
                        LoadStatus.Loading
                    )
                }
                .onCompletion {
                    progressData.postValue(
                        LoadStatus.Success(SendCodeState)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(SendCodeState, it.parseNetworkException())
                    )
                }
                .collect { data ->
                    eventData.postValue(
                        SendCodeResultState(data)
                    )
                }
        }
    }

    /**
     * Fetches a captcha for a send that the server refused without one; the image arrives as
     * SendCodeFallbackResultState.
     */
    fun fetchSendCodeLogin() {
        launchInViewModelScope {
            flow {
                // Emits the captcha string, which the activity decodes as base64 into the dialog's
                // image.
                emit(com.bumptech.glide.c_2.s().getCaptcha().data.captcha)
            }
                .onStart {
                    progressData.postValue(
                        LoadStatus.Loading
                    )
                }
                .onCompletion {
                    progressData.postValue(
                        LoadStatus.Success(SendCodeState)
                    )
                }
                .catch {
                    errorData.postValue(
                        Failure(
                            SendCodeState,
                            it.parseNetworkException()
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
