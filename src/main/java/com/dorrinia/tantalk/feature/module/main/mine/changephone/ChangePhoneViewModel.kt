/*
 * Runs the phone-change requests in launchInViewModelScope and exposes the streams the activity
 * observes. requestVerifyCode and fetchCaptcha call sendVerifyCode and refreshCaptcha. changePhone
 * checks the code, updates the phone and then raises successEvent.
 */
package com.dorrinia.tantalk.feature.module.main.mine.changephone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.user.UserUseCase
import com.dorrinia.tantalk.feature.usecase.verifycode.VerifyCodeUseCase
import com.dorrinia.tantalk.model.VerifyScene
import com.dorrinia.tantalk.model.CheckVerificationCode
import com.bumptech.glide.c_2

class ChangePhoneViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val loginRepository = PolishService()
    internal val verifyCodeUseCase = VerifyCodeUseCase()

   val userUseCase = UserUseCase()

    // 倒计时事件
    internal val countdownEventSource = LiveEvent<Long>()

    /**
     * This is a public reference to the internal source. The activity turns each Long it receives
     * into a countdown of that many seconds.
     */
    val countdownEvent: LiveEvent<Long> = countdownEventSource

    /**
     * Holds the captcha image as a Base64 string. The activity decodes it and then sets the value
     * back to null.
     */
    val captchaLiveData = MutableLiveData<String?>()

    fun requestVerifyCode(phone: String, captcha: String? = null) {
        launchInViewModelScope {
            // The remaining seconds become the countdown length; the activity
            // multiplies it by 1000.
            sendVerifyCode(phone, captcha)
        }
    }

    fun fetchCaptcha() {
        launchInViewModelScope {
            refreshCaptcha()
        }
    }

    // 校验验证码后更换手机号
    fun changePhone(phone: String, verifyCode: String) {
        // The steps run in order in one coroutine. If the check or the update throws, the lines
        // after it do not run and successEvent is never set.
        launchInViewModelScope {
            c_2.s().checkVerificationCode(CheckVerificationCode(phone, VerifyScene.VERIFICATION, verifyCode))
            userUseCase.updatePhone(phone)
            successEventSource.value = true
        }
    }

    // 修改成功
    private val successEventSource = LiveEvent<Boolean>()

    /**
     * The activity shows a success message and finishes on each value sent here.
     */
    val successEvent: LiveEvent<Boolean> = successEventSource

}
