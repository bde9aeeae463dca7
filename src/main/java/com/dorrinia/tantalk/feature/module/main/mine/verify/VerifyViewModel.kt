/*
 * Runs the verification requests for VerifyActivity, each launched in the view model scope, and
 * reports results through observable events. Each event is posted into a source and exposed under
 * a public name that the activity observes. captchaImageData holds the base64 captcha text that
 * VerifyCallback 3 decodes into the dialog image.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.verifycode.VerifyCodeUseCase
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.ServiceLocator
import app.settings.AppSettings
import com.dorrinia.tantalk.model.CheckVerificationCode
import com.dorrinia.tantalk.model.RegisterVerifyBody
import com.dorrinia.tantalk.model.VerifyScene

class VerifyViewModel(application: Application):BaseAndroidViewModel(application) {
  val authRepository = PolishService()

  val verifyCodeUseCase = VerifyCodeUseCase()

  val captchaImageData = MutableLiveData<String>()

  internal val countdownEventSource = LiveEvent<Long>()
  val countdownEvent: LiveEvent<Long> = countdownEventSource
  private val navigateToWelcomeEventSource = LiveEvent<Boolean>()
  val navigateToWelcomeEvent: LiveEvent<Boolean> = navigateToWelcomeEventSource
  internal val finishEventSource = LiveEvent<Boolean>()
  val finishEvent: LiveEvent<Boolean> = finishEventSource

  fun fetchCaptcha() {
    launchInViewModelScope {
      fetchCaptchaCoroutine()
    }
  }

  /**
   * Account cancellation and the phone or password flows use separate send-code requests. The
   * captcha is null on the first try and holds the typed text on a retry.
   */
  fun fetchAccountCancellation(phone: String, captcha: String?) {
    launchInViewModelScope {
      requestVerifyCountdownCoroutine(phone, captcha)
    }
  }

  fun fetchChangePhone(phone: String, captcha: String?) {
    launchInViewModelScope {
      sendVerifyCodeCoroutine(phone, captcha)
    }
  }

  fun cancelAccount(phone: String, verifyCode: String) {
    launchInViewModelScope {
      c_2.s().deleteProfileWithCode(phone, verifyCode)
      // The account is gone: its session ends here too.
      AppSettings.clearSession()
      // Both the session and the locator are reset before navigation is posted, so the welcome
      // screen starts only after the stored user is cleared.
      ServiceLocator.reset()
      // Navigation is posted only after the delete returns normally, so a failed request never
      // leaves the screen.
      navigateToWelcomeEventSource.postValue(true)
    }
  }

  fun confirmVerifyCode(phone: String, verifyCode: String) {
    launchInViewModelScope {
      // Finish is posted only if the check returns without throwing.
      verifyCodeCheckCoroutine(phone, verifyCode)
    }
  }

}
