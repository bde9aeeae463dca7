/*
 * Turns VerifyViewModel events and captcha dialog input into screen actions, with the action
 * picked by the type number given at construction. VerifyActivity observes navigation with 0, the
 * captcha image with 3, the countdown with 4 and finish with 5, which lands in the else branch.
 * Type 1 is the captcha dialog's submit and type 2 is the cancellation dialog's confirm.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import android.content.Intent
import androidx.room.i_2
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.mine.alertpwd.AlertPwdActivity
import com.dorrinia.tantalk.feature.module.main.mine.changephone.ChangePhoneActivity
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.model.AuthenticationType
import app.media.CountdownTimer
import app.util2.MenuBuilderFactory
import org.slf4j.helpers.f_2

internal class VerifyCallback(val type: Int, private val activity: VerifyActivity) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val b = activity
    when (type) {
      0 -> {
        b.startActivity(
          Intent(b, WelcomeActivity::class.java).apply {
            // Clearing the task leaves no screens of the deleted account behind the welcome
            // screen.
            flags =
              Intent.FLAG_ACTIVITY_NEW_TASK or
                      Intent.FLAG_ACTIVITY_CLEAR_TASK
          }
        )
      }
      1-> {
        val capt = it as String
        // Resends the code, now with the typed captcha, routed by flow in the same way as
        // VerifyClickListener type 1.
        when (b.authenticationType) {
          AuthenticationType.AccountCancellation -> b.viewModel.fetchAccountCancellation(b.phone,capt)
          AuthenticationType.ChangePhone, AuthenticationType.AlertPwd -> b.viewModel.fetchChangePhone(b.phone,capt)
        }
      }
      2 -> {
        b.viewModel.cancelAccount(b.phone, b.binding.etVerifyCode.text.toString())
      }
      3->{
        val bytes = it as String
        // While a dialog is already up, only its image is replaced, so a refresh does not stack a
        // second dialog.
        if (b.captchaDialog != null && b.captchaDialog!!.isShowing){
          b.captchaDialog?.binding?.ivCaptcha?.setImageBitmap(MenuBuilderFactory.decodeBase64(bytes))
        }else{
          val dialogHolder = k_2(
            b,
            b.layoutInflater
          )
          // The dialog gets VerifyViewProvider 1, which fetches a new captcha, and VerifyCallback
          // 1, which sends the code with the captcha.
          dialogHolder.n(VerifyViewProvider(1, b))
          (dialogHolder.c as DialogCaptchaBinding).ivCaptcha.setImageBitmap(MenuBuilderFactory.decodeBase64(bytes))
          dialogHolder.o(VerifyCallback(1,b))
          b.captchaDialog = CaptchaDialog(dialogHolder, R.style.TransparentBackgroundDialogStyle)
          dialogHolder.d_2 = b.captchaDialog as CaptchaDialog
          b.captchaDialog?.show()
        }
      }
      4->{
        // The event carries seconds: 60 becomes a 60000 ms timer, and a tick at 59400 ms shows 59.
        val value = it as Long
        // A posted countdown means the code went out, so any captcha dialog is no longer needed.
        if (b.captchaDialog!=null && b.captchaDialog?.isShowing == true){
          b.captchaDialog?.dismiss()
        }
        b.binding.tvGetVerifyCode.isEnabled = false
        b.countDownTimer = CountdownTimer(
          b,
          (value * 1000L),
          { activity, millis ->
            // The tick time is in milliseconds; the label shows whole seconds.
            activity?.binding?.tvGetVerifyCode?.text =
              StringUtils.getString(R.string.format_time_to_get_captcha).format(millis / 1000)
          },
          i_2(17)
        ).apply {
          start()
        }
        f_2.p(b, R.string.toast_send_verify_code_succeeded)
      }
      else -> {
          if (b.captchaDialog!=null && b.captchaDialog?.isShowing == true){
            b.captchaDialog?.dismiss()
          }
        // The password and phone flows move on to their next screen, while account cancellation
        // only closes this one.
        when (b.authenticationType) {
          is AuthenticationType.AlertPwd -> {
            b.startActivity(Intent(b, AlertPwdActivity::class.java))
          }
          is AuthenticationType.ChangePhone -> {
            b.startActivity(Intent(b, ChangePhoneActivity::class.java))
          }
          else -> {}
        }
        b.finish()
      }
    }
  }
}
