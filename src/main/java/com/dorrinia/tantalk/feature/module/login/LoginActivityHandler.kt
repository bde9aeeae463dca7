/*
 * Reacts to login screen events, with the kind fixed at construction selecting the behaviour. The
 * kinds send a code with a captcha answer, reset the code button, open the legal pages, move to
 * MainActivity, show or refresh the captcha dialog, start the resend countdown, or redraw the form
 * for the login mode. Several kinds create further instances as callbacks: kind 5 gives kind 0 to
 * the captcha holder, kind 6 gives kind 1 to CountdownTimer, and the last kind gives kinds 2 and 3
 * to the statement spans.
 */
package com.dorrinia.tantalk.feature.module.login

import android.content.Intent
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.common.util.b_2
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.model.TextColor
import app.media.CountdownTimer
import org.slf4j.helpers.f_2
import app.settings.AppSettings
import app.util2.MenuBuilderFactory
import web.WebLauncher

class LoginActivityHandler(
    val activity: LoginActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Value must be a String; it is sent together with the phone field's text as read at
            // this moment.
            0 -> {
                val captcha = value as String
                activity.viewModel.sendVerificationCode(
                    phoneNumber = activity.binding.etPhone.text.toString(),
                    captchaCode = captcha
                )
            }
            1 -> activity.binding.tvGetVerifyCode.run {
                text = StringUtils.getString(R.string.label_get_verify_code)
                // The button is enabled only when the phone field holds exactly 11 characters, so
                // 10 or 12 leave it disabled.
                isEnabled = activity.binding.etPhone.length() == 11
            }
            // Kinds 2 and 3 open the terms and the privacy policy with no title. The base depends
            // on b_2.m applied to the configured host and the development host string.
            2 -> WebLauncher.openWebBrowser(
                activity,
                null,
                b_2.c(
                    StringBuilder(),
                    if (b_2.m(AppSettings.instance.host, "https://app.dev.example")) "https://docs.dev.example/projects"
                    else "https://docs.example/projects",
                    "/app",
                    "/terms-of-service"
                ),
                false,
                18
            )
            3 -> WebLauncher.openWebBrowser(
                activity,
                null,
                b_2.c(
                    StringBuilder(),
                    if (b_2.m(AppSettings.instance.host, "https://app.dev.example")) "https://docs.dev.example/projects"
                    else "https://docs.example/projects",
                    "/app",
                    "/privacy-policy"
                ),
                false,
                18
            )
            4 -> {
                activity?.let {  it.startActivity(
                    Intent(
                        it,
                        MainActivity::class.java
                    )
                ) }
                activity.finish()
            }
            5 -> {
                val image = value as String?
                if (image != null) {
                    val shown = activity.captchaDialog
                    // When the captcha dialog is already showing, only its image is replaced, so a
                    // new captcha never stacks a second dialog.
                    if (shown != null && shown.isShowing) {
                        val current = activity.captchaDialog
                        if (current != null) {
                            current.binding.ivCaptcha.setImageBitmap(
                                MenuBuilderFactory.base64ToBitmap(image)
                            )
                        }
                    } else {
                        // Otherwise a new dialog is built and stored in captchaDialog, so the next
                        // image takes the refresh branch while this dialog stays visible.
                        val holder = k_2(activity, activity.layoutInflater)
                        holder.n(LoginActionHandler(activity, 2))
                        (holder.c as DialogCaptchaBinding).ivCaptcha.setImageBitmap(
                            MenuBuilderFactory.base64ToBitmap(image)
                        )
                        holder.o(LoginActivityHandler(activity, 0))
                        val dialog = CaptchaDialog(holder, R.style.TransparentBackgroundDialogStyle)
                        holder.d_2 = dialog
                        activity.captchaDialog = dialog
                        dialog.show()
                    }
                    // Resets captchaImage to null once the image is used; a null value given to
                    // this kind does nothing.
                    activity.viewModel.captchaImage.value = null
                }
            }
            6 -> {
                // Value is the countdown length in seconds and must not be null; for example, 60
                // becomes 60,000 ms.
                val seconds = value as Long?
                activity.captchaDialog?.takeIf { dialog -> dialog.isShowing }
                    ?.dismiss()
                // The code button stays disabled until kind 1 resets its label and enabled state.
                activity.binding.tvGetVerifyCode.isEnabled = false
                val timer = CountdownTimer(
                    activity,
                    seconds!! * 1000,
                    IndexOfFunction(activity, 0),
                    LoginActivityHandler(activity, 1)
                )
                timer.start()
                activity.countdownState = timer
                f_2.q(activity, activity.getString(R.string.label_captcha_has_send))
            }
            else -> {
                // Value must be ImmediateLogin or AccountAndPasswordLogin, and any other SendState
                // throws NoWhenBranchMatchedException in both whens.
                val mode = value as SendState
                activity.updateSubmitButton()
                activity.binding.rgLoginType.let { radioGroup ->
                    radioGroup.setOnCheckedChangeListener(null)
                    radioGroup.check(
                        when (mode) {
                            ImmediateLogin -> R.id.rb_verify_code
                            AccountAndPasswordLogin -> R.id.rb_password
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    radioGroup.setOnCheckedChangeListener(activity.radioGroupListener.value)
                }
                // Password mode shows the password layout and the forgot-password link, and code
                // mode shows only the verification-code layout.
                activity.binding.layoutPassword.isVisible = mode == AccountAndPasswordLogin
                activity.binding.layoutVerifyCode.isVisible = mode == ImmediateLogin
                activity.binding.tvForgotPassword.isGone = mode != AccountAndPasswordLogin
                activity.binding.tvStatement.run {
                    // A transparent highlight with LinkMovementMethod lets the statement's spans
                    // take taps without a visible highlight.
                    highlightColor = ContextCompat.getColor(activity, android.R.color.transparent)
                    movementMethod = LinkMovementMethod.getInstance()
                    text = MenuBuilderFactory.buildClickableText(
                        when (mode) {
                            ImmediateLogin -> activity.getString(R.string.label_login_by_verification_code_statement)
                            AccountAndPasswordLogin -> activity.getString(R.string.label_login_by_password_statement)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        listOf(
                            Decorate(
                                activity.getString(R.string.label_user_agreement),
                                false,
                                false,
                                null,
                                null,
                                TextColor.Resource(colorResId = R.color.primary),
                                LoginActivityHandler(activity, 2),
                                184
                            ),
                            Decorate(
                                activity.getString(R.string.label_privacy_policy),
                                false,
                                false,
                                null,
                                null,
                                TextColor.Resource(colorResId = R.color.primary),
                                LoginActivityHandler(activity, 3),
                                184
                            )
                        )
                    )

                    setOnClickListener(LoginClickListener(activity, 1))

                }
            }
        }
    }
}
