/*
 * Hosts the verification-code screen for account cancellation, phone change or password change,
 * with the flow chosen by the AuthenticationType passed in the intent. Clicks go to
 * VerifyClickListener, which calls VerifyViewModel, and the model's events come back through
 * VerifyCallback. The top bar's back arrow goes to VerifyViewProvider. The timer and the captcha
 * dialog are kept here as fields so those helpers can reuse or replace them.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.prinebex.momolist.android.core.widget.TextWatcherAdapter
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.ActivityVerifyBinding
import com.dorrinia.tantalk.model.AuthenticationType
import com.dorrinia.tantalk.model.NetworkException
import app.media.CountdownTimer
import input.InputUtils
import org.slf4j.helpers.f_2
import app.settings.AppSettings

class VerifyActivity : BaseVBActivity<ActivityVerifyBinding>() {

  val phone: String by lazy {
    // Falls back to an empty string when no user is signed in. This value is what the helpers send
    // to the model as the phone.
    AppSettings.appSession.instance.getUser()?.getMaskedPhone() ?: ""
  }

  var countDownTimer: CountdownTimer<VerifyActivity>? = null
  val binding by lazy { ActivityVerifyBinding.inflate(layoutInflater) }
  @get:JvmName("getVerifyViewModel")
  val viewModel by viewModels<VerifyViewModel>()
  var captchaDialog: CaptchaDialog? = null
  val verifyCodeView = lazy {
    binding.tvGetVerifyCode
  }

  /**
   * The starter must put a KEY_TYPE extra, because without it the first read throws.
   */
  val authenticationType by lazy {
    (IntentCompat.getParcelableExtra(
      intent,
      "KEY_TYPE",
      AuthenticationType::class.java
    )!!)
  }

  override fun onApiError(netWorkException: NetworkException.ApiError) {
    val code = netWorkException.body.code
    val msg = netWorkException.body.message
    // When the server demands a captcha, the screen loads a captcha image instead of reporting the
    // message.
    if (code =="verification_code_captcha_required"){
      viewModel.fetchCaptcha()
    }else{
      f_2.q(this,msg)
    }
  }

  override fun getViewModel(): ViewModel = viewModel

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling stops further ticks from writing to the label after the screen is gone.
    countDownTimer?.cancel()
    countDownTimer = null
  }
  override fun initParams(bundle: Bundle?) {

    binding.tvPhone.text = AppSettings.appSession.instance.getUser()?.getMaskedPhone()

    InputUtils.showKeyboard(binding.etVerifyCode)
    binding.tvCanNotReceiveVerificationCode.setOnClickListener(VerifyClickListener(0, this))
    ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode, VerifyClickListener(1, this))
    binding.etVerifyCode.addTextChangedListener(TextWatcherAdapter(this, 7))
    ClickUtils.applySingleDebouncing(binding.btEnsure, VerifyClickListener(2, this))

    viewModel.navigateToWelcomeEvent.observe(this) { VerifyCallback(0, this).invoke(it) }
    viewModel.captchaImageData.observe(this) { VerifyCallback(3, this).invoke(it) }
    viewModel.countdownEvent.observe(this) { VerifyCallback(4, this).invoke(it) }
    viewModel.finishEvent.observe(this) { VerifyCallback(5, this).invoke(it) }
  }

  override fun initViews() {
    binding.topBar.setOnLeftClickListener(VerifyViewProvider(2, this))
  }

  override fun createBinding(): ViewBinding = binding
}
