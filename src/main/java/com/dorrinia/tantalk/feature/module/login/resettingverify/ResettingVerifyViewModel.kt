/*
 * Performs the network calls for the reset-verification screen and hands every result back through
 * LiveData that the activity observes. nextStep checks the code and emits the token on
 * navigateEvent. sendVerifyCode publishes the server's wait on countdownTimeLiveData. getCaptcha
 * publishes the image string on captchaData. Each call runs inside launchInViewModelScope.
 */
package com.dorrinia.tantalk.feature.module.login.resettingverify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.verifycode.VerifyCodeUseCase
import com.dorrinia.tantalk.model.CheckVerificationCode
import com.dorrinia.tantalk.model.VerifyScene

class ResettingVerifyViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    private val verifyCodeUseCase = VerifyCodeUseCase()


    private val tokenEvent: LiveEvent<String?> = LiveEvent<String?>()
    /**
     * The same instance as tokenEvent, so values set through tokenEvent reach observers of
     * navigateEvent.
     */
    val navigateEvent: LiveEvent<String?> = tokenEvent

    private val countdownTime = MutableLiveData<Long?>()
    /**
     * The same MutableLiveData as countdownTime.
     */
    val countdownTimeLiveData = countdownTime
    val captchaData = MutableLiveData<String?>()


    /**
     * 下一步
     *
     * @param verifyCode 验证码
     */
    fun nextStep(phone: String, verifyCode: String, verifyScene: VerifyScene) {
        val event: LiveEvent<String?> = tokenEvent
        launchInViewModelScope {
            val checkVerificationCode = CheckVerificationCode(
                phone,
                verifyScene,
                verifyCode
            )
            val token = com.bumptech.glide.c_2.s().checkVerificationCode(checkVerificationCode).data.token

            // A null token emits nothing, so the screen stays put.
            if (token != null) event.setValue(token)
        }
    }

    /**
     * Sends verify code
     *
     * @param identity 手机号
     */
    fun sendVerifyCode(identity: String, captcha: String?) {
        launchInViewModelScope {
            showMessage(StringUtils.getString(R.string.label_sending_verify_code))
            // Whatever the use case returns is published as it is, null included; the activity
            // turns null into its default wait.
            countdownTime.setValue(
                verifyCodeUseCase.sendVerifyCode(
                    identity,
                    VerifyScene.RESET_PASSWORD,
                    captcha
                )
            )
            hideLoading()
        }
    }

    fun getCaptcha() {
        val event = captchaData
        launchInViewModelScope {
            // The activity decodes this string as Base64 into the captcha bitmap.
            event.setValue(
                com.bumptech.glide.c_2.s().getCaptcha().data.captcha
            )
        }
    }
}
