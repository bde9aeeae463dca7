package com.dorrinia.tantalk.feature.module.login

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseFullScreenDialogFragment
import com.dorrinia.tantalk.core.base.NetworkErrorDispatcher
import com.dorrinia.tantalk.core.base.NetworkErrorHandler
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import com.dorrinia.tantalk.core.utils.CountDownHelper
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.databinding.FragmentSignUpBinding
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeViewModel
import com.dorrinia.tantalk.model.NetworkException
import input.InputFocusUtils
import spannable.SpannableUtils
import toast.ToastUtils
import validation.ValidationUtils

class SignUpFragment : BaseFullScreenDialogFragment(), NetworkErrorHandler {
    private var countDownTimer: CountDownHelper? = null
    private var captchaDialog: CaptchaDialog? = null

    private lateinit var binding: FragmentSignUpBinding

    private val viewModel by activityViewModels<WelcomeViewModel>()

    /**
     * The host activity must implement NetworkErrorDispatcher, or the first access throws
     * ClassCastException.
     */
    private val errorDispatcher: NetworkErrorDispatcher by lazy {
        requireActivity() as NetworkErrorDispatcher
    }

    private val getVerifyCodeView: TextView by lazy { binding.tvGetVerifyCode }
    private val phoneInput: TextInputEditText by lazy { binding.etPhone }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(
            inflater,
            container,
            false
        )

        // Registered here and removed in onDestroyView, so the listener lives only as long as the
        // view.
        errorDispatcher.addListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        errorDispatcher.removeListener(this)

        // Cancelling stops the timer callbacks from touching the binding after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLoginLink.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannableUtils.highlightString(
                getString(R.string.label_already_have_account_go_to_login),
                HighlightTextStyle(getString(R.string.label_go_to_login), R.color.primary, false, false) {
                    dismiss()
                }
            )
            // The transparent highlight keeps a tapped link from showing a coloured background.
            highlightColor = Color.TRANSPARENT
        }

        // 绑定手机号码输入
        binding.etPhone.postDelayed({
            binding.etPhone.apply {
                requestFocus()

                KeyboardUtils.showSoftInput(this)
            }
        }, 250)
        InputFocusUtils.setupPhoneInput(binding.etPhone)

        // 绑定验证码输入
        InputFocusUtils.setupVerifyCodeInput(binding.etVerifyCode)

        // 绑定密码输入
        InputFocusUtils.setupPasswordInput(binding.etPwd)

        // 用户协议
        binding.tvAgreement.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannableUtils.highlightAllString(
                getString(R.string.label_i_have_read_and_agree_tantan_user_agreement_and_tantan_privacy_terms),
                listOf(
                    HighlightTextStyle(getString(R.string.format_book_name, getString(R.string.label_tantan_user_agreement)), R.color.primary, false, false) {},
                    HighlightTextStyle(getString(R.string.format_book_name, getString(R.string.label_tantan_privacy_policy)), R.color.primary, false, false) {}
                ),
            )
            highlightColor = Color.TRANSPARENT
        }

        // 返回
        binding.btnBack.setOnClickListener {
            dismiss()
        }

        // 清空
        binding.btnClear.setOnClickListener {
            // Clearing fires the phone text listener, which updates both buttons.
            phoneInput.text?.clear()
        }

        // 手机号码输入
        binding.etPhone.addTextChangedListener {
            updateGetCodeButtonState()
            updateSubmitState(this)
        }
        // 验证码输入
        binding.etVerifyCode.addTextChangedListener {
            updateSubmitState(this)
        }
        // 密码输入
        binding.etPwd.addTextChangedListener {
            updateSubmitState(this)
        }

        // 获取验证码
        binding.tvGetVerifyCode.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            viewModel.getCode(
                phoneNumber = phone
            )
        }

        // 提交注册
        com.blankj.utilcode.util.j.a(binding.btnSubmit) {
            submitSignUp()
        }

        // 监听获取验证码结果
        viewModel.getCodeResult.observe(this) {
            // 开始计时
            countDownTimer?.cancel()
            // Any earlier timer is cancelled first, so two countdowns never write to the same
            // label.
            countDownTimer = object : CountDownHelper(
                lifecycleScope, duration = 60, interval = 1
            ) {
                override fun postViewState() {
                    getVerifyCodeView.text =
                        getString(R.string.format_minus_left_time, secondsUntilFinished)

                    // The check skips setting the state again on every tick.
                    if (getVerifyCodeView.isEnabled)
                        getVerifyCodeView.isEnabled = false
                }

                override fun onFinish() {
                    // 停止计时
                    getVerifyCodeView.text = getString(R.string.label_get_again)

                    // When the countdown ends, the button is enabled only if the phone field holds
                    // 11 characters.
                    getVerifyCodeView.isEnabled = binding.etPhone.length() == 11
                }
            }.apply { start() }
        }

        // 监听注册结果
        viewModel.signUpResult.observe(this) {
            dismiss()
        }

        // 监听人机验证结果
        viewModel.captchaResult.observe(this) {
            captchaDialog?.also {
                if (it.isShowing)
                    it.dismiss()
            }

            updateGetCodeButtonState()
        }
    }

    override fun onUnknownHostError(netWorkException: NetworkException.UnknownHostError) {
    }

    override fun onConnectError(netWorkException: NetworkException.ConnectError) {
    }

    override fun onApiError(
        netWorkException: NetworkException.ApiError,
        viewModel: BaseAndroidViewModel
    ): Boolean {
        if (viewModel is WelcomeViewModel) {
            // An API error re-enables the code button when no countdown is running, so the user
            // can retry.
            updateGetCodeButtonState()
            captchaDialog?.takeIf { it.isShowing }?.dismiss()

            val code = netWorkException.body.code
            val message = netWorkException.body.message
            // This error code asks for a captcha instead of showing a toast; every other API error
            // shows its message.
            if (code == "verification_code_captcha_required") {
                // 需要人机验证
                viewModel.requestCaptcha()
            } else {
                ToastUtils.showToast(requireActivity(), message)
            }
        }
        // Always returns true, whatever the view model.
        return true
    }

    private fun submitSignUp() {
        val phone = binding.etPhone.text.toString()
        val authCode = binding.etVerifyCode.text.toString()
        val password = binding.etPwd.text.toString()

        val invalidPassword = !ValidationUtils.isPasswordValid(password, null)
        // An invalid password returns without any message, and nothing is sent.
        if (invalidPassword)
            return

        viewModel.signUpWithPhoneNumber(phone, authCode, password)
    }

    private fun updateGetCodeButtonState() {
        // While a countdown is running the button stays disabled, so typing cannot re-enable it
        // before the wait ends.
        if (countDownTimer?.running != true) {
            // Only the length is checked here, so any 11 characters enable the button even without
            // a leading 1.
            getVerifyCodeView.isEnabled = binding.etPhone.text?.length == 11
        }
    }

    companion object {
        @JvmStatic
        private fun updateSubmitState(
            instance: SignUpFragment
        ) {
            // The pattern accepts exactly 11 digits with a leading 1, so "12345678901" passes and
            // "22345678901" does not; the code and password only need to be non-blank here.
            val phoneValid = com.blankj.utilcode.util.u_2.a(instance.binding.etPhone.text, "^[1]\\d{10}$")
            val verifyCodeOn = !instance.binding.etVerifyCode.text.isNullOrBlank()
            val passwordOn = !instance.binding.etPwd.text.isNullOrBlank()

            // Submit is enabled only when all three checks pass; the password rules run on submit.
            instance.binding.btnSubmit.isEnabled = phoneValid && verifyCodeOn && passwordOn
        }
    }
}
