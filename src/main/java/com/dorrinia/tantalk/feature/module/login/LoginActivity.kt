/*
 * Phone login screen with two modes, verification code and password, switched by a radio group and
 * kept in LoginViewModel.stateData. Input from text watchers and click listeners goes to
 * submitLogin or to the view model's send-code calls. Results return on four streams: eventData
 * for outcomes, progressData for the loading overlay, errorData for tagged failures and stateData
 * for the visible form. Sending a code starts a CountdownTimer that controls the resend button
 * until it ends. A server demand for a captcha loops through fetchSendCodeLogin, a CaptchaDialog
 * and requestSendCodeAgain.
 */
package com.dorrinia.tantalk.feature.module.login

import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.media.CountdownTimer
import app.settings.AppSettings
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.ActivityLoginBinding
import com.dorrinia.tantalk.feature.module.login.resettingverify.ResettingVerifyActivity
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import app.util2.MenuBuilderFactory
import input.InputUtils
import validation.ValidationUtils

class LoginActivity :
    BaseVBActivity<ActivityLoginBinding>() {

    /**
     * Lazy, so one binding serves createBinding and every view access below.
     */
    val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    // Java callers read it as getLoginViewModel(); getViewModel() is the base class's.
    @get:JvmName("getLoginViewModel")
    val viewModel: LoginViewModel by viewModels()

    /**
     * Gives the base class the same LoginViewModel instance that this screen observes.
     */
    override fun getViewModel(): ViewModel {
        return viewModel
    }

    /**
     * Non-null only after a code was sent; while it runs, updateVerifyButton leaves tvCodeVerify
     * alone.
     */
    private var countdownState: CountdownTimer<LoginActivity>? = null
    /**
     * Kept so that a repeated captcha request reuses the open dialog and a successful send can
     * close it.
     */
    private var captchaDialog: CaptchaDialog? = null

    override fun initParams(savedInstanceState: Bundle?) {
        // The title also acts as a back control.
        binding.tvLoginTitle.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Checked radio buttons get fake-bold text and unchecked ones lose it; only direct
        // RadioButton children are wired.
        binding.rgLoginMethod.children.forEach {
            if (it is RadioButton) {
                it.setOnCheckedChangeListener { _, isChecked ->
                    it.paint.isFakeBoldText = isChecked
                }
            }
        }

        binding.rgLoginMethod.setOnCheckedChangeListener(rgLayoutListener)

        // One LoginTextWatcher per field, told apart by kind 0, 1 and 2.
        binding.etPhone.addTextChangedListener(LoginTextWatcher(this, 0))

        binding.etAuthCode.addTextChangedListener(LoginTextWatcher(this, 1))

        binding.tvCodeVerify.setOnClickListener(LoginClickListener(this, 2))

        binding.etPassword.addTextChangedListener(LoginTextWatcher(this, 2))

        // Forgot-password and submit are debounced; tvCodeVerify is not.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.tvForgetPassword, LoginClickListener(this, 3))

        binding.ibLoginAppleId.setOnClickListener {
        }
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.btLoginSubmit, LoginClickListener(this, 5))

        InputUtils.setupPhoneInput(binding.etPhone)

        // Prefills the last phone number. The password is filled only when universalPassword is
        // non-blank, so a blank value never overwrites the field.
        binding.etPhone.setText(AppSettings.instance.historyPhone)

        if (AppSettings.instance.universalPassword.isNotBlank()) {
            binding.etPassword.setText(AppSettings.instance.universalPassword)
        }
        InputUtils.setupPasswordInput(binding.etPassword)
        InputUtils.setupCodeInput(binding.etAuthCode)

        // eventData carries one-off outcomes: code sent, captcha image, login success and logout.
        viewModel.eventData.observe(this) { event ->
            when(event) {
                is SendCodeResultState -> {
                    val codeData = event.data
                    if (codeData != null) {
                        // Cancels any previous countdown before replacing it, so a resend starts
                        // fresh with the server's wait.
                        countdownState?.cancel()
                        // codeData is multiplied by 1000 for the timer, so 60 becomes 60000. When
                        // the timer ends, the button is re-enabled only if the phone field still
                        // holds 11 characters.
                        countdownState =
                            CountdownTimer(this, codeData * 1000, onTick = IndexOfFunction(this, 0), onEnd = { activity ->
                                activity?.binding?.tvCodeVerify?.text = "重新获取"
                                activity?.binding?.tvCodeVerify?.isEnabled =
                                    activity?.binding?.etPhone?.text?.length == 11
                            })

                        // The timer runs before updateVerifyButton so that call returns early
                        // and leaves the button under the timer's control.
                        countdownState?.start()
                        // Disabled right away, so the button is off from the moment the timer
                        // starts.
                        binding.tvCodeVerify.isEnabled = false
                        updateVerifyButton()

                        binding.cvLoginSlide.apply {
                            if (isVisible) {
                                isVisible = false
                            }
                        }

                        org.slf4j.helpers.f_2.q(this,
                            getString(R.string.label_captcha_has_send),
                        )
                        // A successful send closes and forgets any captcha dialog, so the next
                        // captcha request builds a fresh one.
                        captchaDialog?.dismiss()
                        captchaDialog = null
                    }
                }

                is SendCodeFallbackResultState -> {
                    // 发送失败
                    val result = event.data
                    if (result != null) {
                        // An open dialog only swaps its image; otherwise a new one is shown. The
                        // captcha typed there resends the request via requestSendCodeAgain.
                        val shown = captchaDialog
                        if (shown != null && shown.isShowing) {
                            shown.binding.ivCaptcha.setImageBitmap(MenuBuilderFactory.decodeBase64(result))
                        } else {
                            val dialogHolder = k_2(this, layoutInflater)
                            dialogHolder.n { viewModel.fetchSendCodeLogin() }
                            (dialogHolder.c as DialogCaptchaBinding).ivCaptcha.setImageBitmap(MenuBuilderFactory.decodeBase64(result))
                            dialogHolder.o { captcha: String ->
                                viewModel.requestSendCodeAgain(
                                    SendLoginVerifyCodeBody(binding.etPhone.text.toString(), captcha)
                                )
                            }
                            // Stored in captchaDialog so that later images and a successful send
                            // can find it.
                            captchaDialog = CaptchaDialog(dialogHolder, R.style.TransparentBackgroundDialogStyle)
                                .also { dialogHolder.d_2 = it }
                            captchaDialog?.show()
                        }
                    }
                }

                is LoginSuccessState -> {
                    org.slf4j.helpers.f_2.q(this, "登陆成功")
                    // finish removes the login screen, so pressing back from MainActivity does not
                    // return here.
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }

                is LogoutSuccessState.Logout -> {
                    org.slf4j.helpers.f_2.q(this@LoginActivity, "已退出登陆～")
                }
            }
        }

        // Loading shows the overlay, and any Success hides it, whichever request it is tagged
        // with.
        viewModel.progressData.observe(this) { event ->
            when(event) {
                is LoadStatus.Loading ->
                    showLoading(null)

                is LoadStatus.Success<*> -> {
                    dismissLoading()

                    when(event.data) {
                        SendCodeState -> {

                        }

                        PasswordLoginState.INSTANCE -> {

                        }

                        VerifyCodeState -> {

                        }
                    }
                }
            }
        }

        // Failures arrive tagged with the state of the request that made them, so the same
        // ApiError type is handled separately for each request.
        viewModel.errorData.observe(this) { event ->
            when(event) {
                is Failure -> {
                    dismissLoading()

                    when(event.fragmentType) {
                        SendCodeState -> {
                            when(val error = event.error) {
                                is NetworkException.ApiError -> {
                                    // Re-enables the resend button unless a countdown is still
                                    // running, and closes any open captcha dialog before reacting.
                                    updateVerifyButton()
                                    captchaDialog?.apply {
                                        if (isShowing) {
                                            dismiss()
                                        }
                                    }
                                    val errorCode = error.body.code
                                    val errorMessage = error.body.message

                                    // This code means the server wants a captcha, so a new one is
                                    // fetched and no message is shown. Any other ApiError shows
                                    // its server message, and non-API errors are ignored here.
                                    if (errorCode == "verification_code_captcha_required") {
                                        viewModel.fetchSendCodeLogin()
                                        return@observe
                                    }
                                    org.slf4j.helpers.f_2.q(this, errorMessage)
                                }
                                else -> {}
                            }

                        }
                        VerifyCodeState -> {

                        }
                        PasswordLoginState.INSTANCE -> {
                            when(val error = event.error) {
                                is NetworkException.ApiError -> {
                                    org.slf4j.helpers.f_2.q(this,
                                        error.body.message,
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

        }

        viewModel.stateData.observe(this) { event ->
            if (event == VerifyCodeState) {
                // Shows only the form for the active mode, then rechecks the submit button because
                // its required field has changed.
                binding.clAuthCodeForm.visibility = View.VISIBLE
                binding.clPasswordForm.visibility = View.GONE
            }else {
                binding.clAuthCodeForm.visibility = View.GONE
                binding.clPasswordForm.visibility = View.VISIBLE
            }
            updateSubmitButton()
        }
    }


    /**
     * Code mode sends the phone and code. Password mode first passes the password through
     * ValidationUtils.checkPassword and sends nothing if that fails. With no mode set, nothing
     * happens.
     */
    fun submitLogin() {
        when(viewModel.stateData.value) {
            VerifyCodeState -> {
                viewModel.requestLoginFallback(
                    LoginRegisterBody(
                        identity = binding.etPhone.text.toString(),
                        verifyCode = binding.etAuthCode.text.toString()
                    )
                )
            }
            PasswordLoginState.INSTANCE -> {
                if (ValidationUtils.checkPassword(binding.etPassword.text.toString(),
                        getString(R.string.label_account_or_password_error))) {
                    viewModel.requestLogin(
                        LoginRegisterBody(
                            identity = binding.etPhone.text.toString(),
                            password = binding.etPassword.text.toString(),
                        )
                    )
                }
            }

            null -> {

            }
        }
    }

    override fun createBinding(): ViewBinding {
        return binding
    }

    /**
     * Enabled only when the active form's field is not blank and the phone is 1 followed by ten
     * digits. For example, 12345678901 passes, while 1234567890 and 22345678901 fail. With no mode
     * set, the button stays disabled.
     */
    fun updateSubmitButton() {
        val hasContentInput = when(viewModel.stateData.value) {
            VerifyCodeState -> {
                !binding.etAuthCode.text.isNullOrBlank()
            }
            PasswordLoginState.INSTANCE -> {
                !binding.etPassword.text.isNullOrBlank()
            }

            else -> {
                false
            }
        }
        binding.btLoginSubmit.isEnabled = hasContentInput &&
                com.blankj.utilcode.util.RegexUtils.isMatch("^[1]\\d{10}$", binding.etPhone.text)
    }

    /**
     * Here only the length is checked, unlike the pattern check in updateSubmitButton, and a
     * running countdown always takes precedence.
     */
    fun updateVerifyButton() {
        if (countdownState?.isRunning == true) {
            return
        }
        binding.tvCodeVerify.isEnabled = binding.etPhone.text?.length == 11
     }

    /**
     * Lazy because it reads viewModel. Ids other than the two radio buttons change nothing.
     */
    private val rgLayoutListener: RadioGroup.OnCheckedChangeListener by lazy {
        object : RadioGroup.OnCheckedChangeListener {
            @SuppressLint("NonConstantResourceId")
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId) {
                    R.id.rb_password_login -> {
                        viewModel.changeLoginMethod(PasswordLoginState.INSTANCE)
                    }
                    R.id.rb_code_login -> {
                        viewModel.changeLoginMethod(VerifyCodeState)
                    }
                }
            }

        }
    }

    /**
     * Same handling as the SendCodeState ApiError branch in the errorData observer:
     * captcha-required triggers a captcha fetch, and other codes show the server message.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        updateVerifyButton()

        captchaDialog?.takeIf { it.isShowing }?.dismiss()

        val errorCode = netWorkException.body.code
        val errorMessage = netWorkException.body.message
        if (errorCode == "verification_code_captcha_required") {
            viewModel.fetchSendCodeLogin()
            return
        }
        org.slf4j.helpers.f_2.q(this, errorMessage)
    }

    companion object {
        /** Read first by the joined click and text handlers; the screen requests no results. */
        const val defaultRequest = 0
    }
}
