/*
 * Drives the verification step of a password reset, where the user enters a phone number and an
 * SMS code and then moves on to set a new password. Clicks call the view model, and its LiveData
 * drive the screen in return. A returned token opens ResettingActivity. A captcha image opens or
 * refreshes the captcha dialog. A wait time starts the countdown that locks the get-code button.
 * When the server demands a captcha, onApiError asks for one, and the dialog then resends the code
 * with the typed answer. The fields countDownTimer and captchaDialog carry this state between the
 * observers, onApiError and updateVerifyCodeButton.
 */
package com.dorrinia.tantalk.feature.module.login.resettingverify

import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.k_2
import android.widget.EditText
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.ActivityResettingVerifyBinding
import com.dorrinia.tantalk.feature.module.login.IndexOfFunction
import com.dorrinia.tantalk.feature.module.login.resetting.ResettingActivity
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.VerifyScene
import app.util2.MenuBuilderFactory
import input.InputUtils
import org.slf4j.helpers.f_2
import app.media.CountdownTimer

class ResettingVerifyActivity : BaseVBActivity<ActivityResettingVerifyBinding>() {

    /**
     * One lazy binding instance is handed out by createBinding and used for every view reference
     * here, so both always point at the same views.
     */
    private val binding by lazy { ActivityResettingVerifyBinding.inflate(layoutInflater) }
    /**
     * An AndroidViewModelFactory is needed because ResettingVerifyViewModel takes an Application
     * in its constructor.
     */
    private val viewModel: ResettingVerifyViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    /**
     * Kept so that a new countdown can cancel the previous one, and so that updateVerifyCodeButton
     * can see whether a countdown is still running.
     */
    private var countDownTimer: CountdownTimer<ResettingVerifyActivity>? = null
    /**
     * Kept so that a later captcha image refreshes the dialog already showing instead of stacking
     * a second one, and so that the dialog can be dismissed on success or error.
     */
    private var captchaDialog: CaptchaDialog? = null
    /**
     * Assigned at the start of initParams, before any listener or observer is registered.
     */
    lateinit var tvGetVerifyCode: TextView
    private lateinit var etPhone: EditText

    override fun createBinding(): ViewBinding {
        return binding
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun initParams(savedInstanceState: Bundle?) {
        tvGetVerifyCode = binding.tvGetVerifyCode
        etPhone = binding.etPhone
        InputUtils.setupPhoneInput(binding.etPhone)
        InputUtils.setupCodeInput(binding.etVerifyCode)
        binding.etPhone.addTextChangedListener(ResettingVerifyInputWatcher(this, 0))
        binding.etVerifyCode.addTextChangedListener { updateSubmitState() }

        // The first request carries no captcha. If the server answers that one is required,
        // onApiError fetches it and the dialog's callback resends.
        binding.tvGetVerifyCode.setOnClickListener {
            viewModel.sendVerifyCode(binding.etPhone.text.toString(), null)
        }

        binding.btNextStep.setOnClickListener {
            viewModel.nextStep(
                binding.etPhone.text.toString(),
                binding.etVerifyCode.text.toString(),
                VerifyScene.RESET_PASSWORD
            )
        }
        // nextStep only ever sets a non-null token, so the !! holds. Calling finish() keeps this
        // step off the back stack.
        viewModel.navigateEvent.observe(this) { token ->
            val intent = Intent(this, ResettingActivity::class.java)
            intent.putExtra("KEY_TOKEN", token!!)
            startActivity(intent)
            finish()
        }
        viewModel.captchaData.observe(this) { data ->
            val photoData = data!!
            // While the dialog is up, a new image only replaces the picture, and the callbacks
            // attached when it was built stay in place.
            if (captchaDialog != null && captchaDialog!!.isShowing) {
                val bitmap: Bitmap = MenuBuilderFactory.decodeBase64(photoData)
                captchaDialog!!.binding.ivCaptcha.setImageBitmap(bitmap)
            } else {
                // No captcha dialog on screen yet: build one around the received image
                val dialogHolder = k_2(this, layoutInflater)
                dialogHolder
                    .n { viewModel.getCaptcha() }

                val bitmap: Bitmap = MenuBuilderFactory.decodeBase64(photoData)
                (dialogHolder.c as DialogCaptchaBinding).ivCaptcha.setImageBitmap(bitmap)
                // Resends using the phone field's text at the moment of submission, not at the
                // moment the dialog opened.
                dialogHolder.o { captcha: String ->
                    viewModel.sendVerifyCode(
                        binding.etPhone.text.toString(),
                        captcha
                    )
                }
                captchaDialog = CaptchaDialog(
                    dialogHolder,
                    R.style.TransparentBackgroundDialogStyle
                )
                    .also { dialogHolder.d_2 = it }
                captchaDialog!!.show()
            }
        }

        // This only fires after sendVerifyCode has returned, so the code was sent. The value is
        // the server's wait in seconds and may be null.
        viewModel.countdownTimeLiveData.observe(this) {

            if (captchaDialog != null && captchaDialog!!.isShowing) {
                captchaDialog!!.dismiss()
            }

            binding.tvGetVerifyCode.isEnabled = false
            f_2.q(this, getString(R.string.label_captcha_has_send))

            // Each tick shows whole seconds left. For example, 59400 ms shows "59". The wait is the
            // server's (60 s when it names none).
            countDownTimer?.cancel()
            // The wait is converted from seconds to milliseconds, so a wait of 90 becomes 90000
            // ms. When the countdown ends, the label is restored and the button is re-enabled only
            // if the phone number is still valid.
            countDownTimer = CountdownTimer(
                this,
                (it ?: 60L) * 1000L,
                onTick = IndexOfFunction(this, 1), onEnd = {
                    tvGetVerifyCode.text =
                        StringUtils.getString(R.string.label_get_verify_code)
                    updateVerifyCodeButton()
                }).also { it.start() }
        }
    }

    override fun initViews() {
        binding.topBar.setOnLeftClickListener { finish() }
    }

    /**
     * The dialog is dismissed here, so when a fresh captcha arrives the captchaData observer finds
     * none showing and builds a new dialog around the new image.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        updateVerifyCodeButton()
        if (captchaDialog != null && captchaDialog!!.isShowing) {
            captchaDialog!!.dismiss()
        }

        val errorCode = netWorkException.body.code
        val message = netWorkException.body.message

        // A captcha-required error is not shown to the user. It triggers getCaptcha instead, and
        // the resulting image opens the dialog.
        if (errorCode == "verification_code_captcha_required") {
            viewModel.getCaptcha()
        } else {
            f_2.q(this, message)
        }
    }

    /**
     * While a countdown runs the button stays disabled whatever the input. Otherwise it is enabled
     * exactly when the phone number matches.
     */
    fun updateVerifyCodeButton() {
        if (countDownTimer != null && countDownTimer!!.isRunning) {
            return
        }
        // A phone number has 11 digits, the first a 1 (the same check as the next-step button)
        tvGetVerifyCode.isEnabled =
            RegexUtils.isMatch("^[1]\\d{10}$", binding.etPhone.text)
    }

    /**
     * Both fields must pass. For example, "12345678901" with a verify code of only spaces leaves
     * the button disabled.
     */
    fun updateSubmitState() {
        binding.btNextStep.isEnabled =
            (RegexUtils.isMatch(
                "^[1]\\d{10}$",
                binding.etPhone.text
            )
                    && !binding.etVerifyCode.text.isNullOrBlank())
    }
}
