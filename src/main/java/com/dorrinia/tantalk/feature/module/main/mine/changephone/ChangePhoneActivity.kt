/*
 * Lets the user bind a new phone number. As the phone and code fields change, the get-code and
 * bind buttons are enabled or disabled. The get-code button asks the view model to send a code,
 * and the bind button submits both values. The screen follows three view-model streams: a
 * countdown event starts a timer that keeps the get-code button disabled, a captcha value opens or
 * refreshes an image-captcha dialog whose input asks for the code again, and a success event
 * closes the screen. When the server requires a captcha, onApiError requests one, which starts the
 * captcha path.
 */
package com.dorrinia.tantalk.feature.module.main.mine.changephone

import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.ActivityChangePhoneBinding
import com.dorrinia.tantalk.model.NetworkException
import app.util2.MenuBuilderFactory
import input.InputUtils
import org.slf4j.helpers.f_2
import app.media.CountdownTimer

/**
 * 修改手机号
 */
class ChangePhoneActivity : BaseVBActivity<ActivityChangePhoneBinding>() {

    val binding by lazy { ActivityChangePhoneBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<ChangePhoneViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    /**
     * This is the same view as tvGetVerifyCode. Its enabled state is set by updateGetCodeButton,
     * the countdown observer, the timer ticks and the timer end.
     */
    private val verifyCodeView by lazy { binding.tvGetVerifyCode }

    // 倒计时
    private var countDownTimer: CountdownTimer<ChangePhoneActivity>? = null

    /**
     * Kept so that a later captcha value refreshes the dialog already on screen instead of opening
     * a second one, and so that errors or a successful send can dismiss it.
     */
    private var captchaDialog: CaptchaDialog? = null

    override fun createBinding() = binding

    override fun getViewModel(): ViewModel = viewModel

    @SuppressLint("SetTextI18n")
    override fun initParams(savedInstanceState: Bundle?) {

        binding.toolbar.tvTitle.text = getString(R.string.label_bind_new_phone_number)
        InputUtils.showKeyboard(binding.etPhone)
        InputUtils.hideKeyboard(binding.etVerifyCode)
        binding.etPhone.postDelayed({
            binding.etPhone.requestFocus()
        }, 250)

        binding.toolbar.ivBack.setOnClickListener { finish() }

        // Each field gets its own watcher, told apart by the second argument: 0 for the phone
        // field and 1 for the code field.
        binding.etPhone.addTextChangedListener(ChangePhoneTextWatcher(this, 0))

        binding.etVerifyCode.addTextChangedListener(ChangePhoneTextWatcher(this, 1))

        ClickUtils.applySingleDebouncing(binding.tvGetVerifyCode) {
            // No captcha is passed, so the view model's default of null is used. A captcha is only
            // sent later, from the dialog's callback.
            viewModel.requestVerifyCode(phone = binding.etPhone.text.toString())
        }

        ClickUtils.applySingleDebouncing(binding.btBind) {
            KeyboardUtils.hideSoftInput(this)
            binding.etPhone.clearFocus()
            binding.etVerifyCode.clearFocus()

            val phoneNumber = binding.etPhone.text.toString()
            val verifyCode = binding.etVerifyCode.text.toString()

            viewModel.changePhone(phoneNumber, verifyCode)
        }

        viewModel.successEvent.observe(this) {

            f_2.p(this, R.string.label_replace_succeeded)

            finish()

        }

        // remainingTime is in seconds and the timer takes milliseconds. For example, 60 gives a
        // 60000 ms timer.
        viewModel.countdownEvent.observe(this) { remainingTime ->
            captchaDialog?.takeIf { it.isShowing }?.dismiss()
            // The button is disabled at once, before the first tick arrives.
            verifyCodeView.isEnabled = false
            f_2.p(this, R.string.label_send_verify_code_succeeded)
            // 倒计时
            countDownTimer = CountdownTimer(
                this,
                duration = 1000 * remainingTime,
                onTick = { activity, time -> activity?.updateGetCodeText(time) },
                onEnd = { activity ->
                    activity?.run {
                        // When the countdown ends, the button is re-enabled whatever the phone
                        // length is. The 11-character check in updateGetCodeButton only runs again
                        // on the next edit or error.
                        verifyCodeView.isEnabled = true
                        verifyCodeView.setText(R.string.label_obtain_verification_code)
                    }
                },
            )
            countDownTimer?.start()
        }

        viewModel.captchaLiveData.observe(this) {
            // Null is skipped because the observer resets the value to null itself, and that reset
            // calls the observer again.
            it ?: return@observe

            // 弹窗已显示时只刷新图形验证码
            this.captchaDialog.takeIf { d -> d?.isShowing == true }?.let { dialog ->
                dialog.binding.ivCaptcha.setImageBitmap(MenuBuilderFactory.decodeBase64(it))
            } ?: run {
                // The first lambda fetches a new captcha. The lambda that receives the typed
                // captcha requests the verify code again, using the current phone text.
                val dialogHolder = k_2(this, layoutInflater).apply {
                    n {
                        viewModel.fetchCaptcha()
                    }
                    (c as DialogCaptchaBinding).ivCaptcha.setImageBitmap(MenuBuilderFactory.decodeBase64(it))
                    o { captcha ->
                        viewModel.requestVerifyCode(binding.etPhone.text.toString(), captcha)
                    }
                }
                // The new dialog is stored both on the holder and in captchaDialog, so later
                // values and errors can reach it.
                this.captchaDialog = CaptchaDialog(dialogHolder, R.style.TransparentBackgroundDialogStyle).apply {
                    dialogHolder.d_2 = this
                }
                this.captchaDialog?.show()
            }
            viewModel.captchaLiveData.value = null
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateGetCodeText(time: Long) {
        verifyCodeView.run {
            if (isEnabled) {
                isEnabled = false
            }
            // time is in milliseconds, so a tick at 59000 shows 59 in the formatted label.
            text = getString(R.string.format_get_captcha_after_time).format(time / 1000)
        }
    }

    fun updateGetCodeButton() {
        // Returns early during a countdown, so typing in the phone field cannot re-enable the
        // button before the countdown ends.
        if (countDownTimer?.isRunning == true) {
            return
        }
        // 手机号为11位时才可获取验证码
        verifyCodeView.isEnabled = binding.etPhone.text?.length == 11
    }

    companion object {

        private const val requestCode = 0

        @JvmStatic
        fun updateBindButton(activity: ChangePhoneActivity) {
            activity.binding.btBind.run {
                val phoneNumber = activity.binding.etPhone.text
                val verifyCode = activity.binding.etVerifyCode.text
                // A field holding only spaces counts as blank and keeps bind disabled. Neither
                // value's format is checked here.
                isEnabled = !phoneNumber.isNullOrBlank() && !verifyCode.isNullOrBlank()
            }
        }

    }

    /**
     * Calling updateGetCodeButton first re-enables get-code after a failed send, if no countdown
     * runs and the phone has 11 characters. Closing the open dialog means a captcha-required error
     * opens a fresh one through captchaLiveData.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        updateGetCodeButton()
        captchaDialog?.takeIf { it.isShowing }?.dismiss()
        val code = netWorkException.body.code
        val message = netWorkException.body.message
        when (code) {
            // 需要先输入图形验证码
            "verification_code_captcha_required" -> {
                viewModel.fetchCaptcha()
            }

            else -> {
                // Any other error shows the server's message.
                f_2.q(this, message)
            }
        }
    }

}
