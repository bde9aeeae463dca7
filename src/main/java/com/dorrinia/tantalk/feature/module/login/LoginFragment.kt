package com.dorrinia.tantalk.feature.module.login

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.j
import com.blankj.utilcode.util.u_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseFullScreenDialogFragment
import com.dorrinia.tantalk.core.base.NetworkErrorDispatcher
import com.dorrinia.tantalk.core.base.NetworkErrorHandler
import com.dorrinia.tantalk.core.data.repository.mmkv.MmkvSettingsHolder
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import com.dorrinia.tantalk.databinding.FragmentLoginBinding
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeViewModel
import com.dorrinia.tantalk.model.NetworkException
import input.InputFocusUtils
import spans.SpannableUtils
import toast.ToastUtils
import validation.ValidationUtils

class LoginFragment : BaseFullScreenDialogFragment(),
    NetworkErrorHandler {

    private lateinit var binding: FragmentLoginBinding
    private val defaultPassword = "CHANGE_ME_DEBUG_PASSWORD"

    /**
     * Scoped to the activity, so this instance is shared with whatever else in it uses
     * WelcomeViewModel.
     */
    private val viewModel by activityViewModels<WelcomeViewModel>()

    /**
     * Lazy because requireActivity throws before the fragment is attached; the cast fails unless
     * the hosting activity implements NetworkErrorDispatcher.
     */
    private val networkDispatcher by lazy {
        requireActivity() as NetworkErrorDispatcher
    }

    companion object {
        /**
         * Reads binding, so it must only run after onCreateView has inflated it. It runs on every
         * edit of either field.
         */
        private fun refreshLoginButton(fragment: LoginFragment) {
            with(fragment.binding) {
                // 11-digit mobile number starting with 1, and a non-blank password
                loginBt.isEnabled = u_2.a(etPhone.text, "^[1]\\d{10}$") &&
                        !etPwd.text.isNullOrBlank()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(layoutInflater)
        // Registered on every view creation and removed in onDestroyView; keep the two paired so
        // the dispatcher never holds a fragment whose view is gone.
        networkDispatcher.errorHandlers.add(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        networkDispatcher.errorHandlers.remove(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBt.setOnClickListener {
            dismiss()
        }

        binding.registerBt.setOnClickListener {
            parentFragmentManager.commit {
                replace<RegisterFragment>(R.id.main_container_view)
                addToBackStack(null)
            }
        }

        binding.etPhone.addTextChangedListener(
            onTextChanged = { _, _, _, _ ->
                refreshLoginButton(this)
            }
        )

        binding.etPwd.addTextChangedListener(
            onTextChanged = { _, _, _, _ ->
                refreshLoginButton(this)
            }
        )

        j.a(binding.clearPwdBt) {
            // Clearing the text fires the password listener, which disables the login button.
            binding.etPwd.setText("")
            binding.etPwd.requestFocus()
        }

        j.a(binding.loginBt) {
            login()
        }

        with(binding.description) {
            // Without LinkMovementMethod the highlighted spans do not receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            text = SpannableUtils.highlight(
                getString(R.string.label_do_not_have_account_go_to_sign_up),
                HighlightTextStyle(
                    highlightText = getString(R.string.label_go_to_register),
                    highlightColorRes = R.color.primary,
                    underLine = false,
                    bold = false,
                    clickListener = {
                        parentFragmentManager
                            .commit {
                                replace<RegisterFragment>(R.id.main_container_view)
                                // Named entry, unlike the register button's, so it can be popped
                                // back to by the name "login".
                                addToBackStack("login")
                            }
                    }
                )
            )

            // Hides the background tint drawn over a span while it is pressed.
            highlightColor = Color.TRANSPARENT
        }

        // The text listeners are already attached here, so restoring the saved phone also re-runs
        // refreshLoginButton and sets the button state from the restored value.
        binding.etPhone.setText(MmkvSettingsHolder.get().savedPhone)
        // The phone field takes focus synchronously below, and 250 ms later the password field
        // takes it.
        binding.etPhone.postDelayed({
            binding.etPwd.requestFocus()
        }, 250L)

        if (j.t()) {
            binding.etPwd.setText(defaultPassword)
        }

        InputFocusUtils.focus(binding.etPhone)

        // Keeps the password on one line, scrolling sideways instead of wrapping.
        binding.etPwd.setHorizontallyScrolling(true)

        binding.agreement.movementMethod = LinkMovementMethod.getInstance()
        binding.agreement.text = SpannableUtils.highlightAll(
            getString(
                R.string.label_i_have_read_and_agree_tantan_user_agreement_and_tantan_privacy_terms
            ),
            listOf(
                HighlightTextStyle(
                    highlightText = getString(
                        R.string.format_book_name,
                        getString(R.string.label_tantan_user_agreement)
                    ),
                    highlightColorRes = R.color.primary,
                    underLine = false,
                    bold = false,
                    clickListener = {
                        viewModel.openServiceAgreementUrl(requireContext())
                    }
                ),
                HighlightTextStyle(
                    highlightText = getString(
                        R.string.format_book_name,
                        getString(R.string.label_tantan_privacy_policy)
                    ),
                    highlightColorRes = R.color.primary,
                    underLine = false,
                    bold = false,
                    clickListener = {
                        viewModel.openPrivacyPolicyUrl(requireContext())
                    }
                )
            )
        )

        with(binding.agreement) {
            highlightColor = Color.TRANSPARENT
        }

        with(viewModel) {
            state.observe(
                this@LoginFragment, Observer(
                    ViewModelStateObserver(
                        this@LoginFragment
                    )
                )
            )
            loginEvent.observe(this@LoginFragment, Observer(LoginEventObserver(this@LoginFragment)))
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
        return when (viewModel) {
            is WelcomeViewModel -> {
                // "user_not_found" gets a local message; any other code shows the server's message
                // text. Both view-model branches return true.
                val code = netWorkException.body.code
                val errMessage = netWorkException.body.message

                when (code) {
                    "user_not_found" -> ToastUtils.showToastRes(
                        requireActivity(),
                        R.string.label_the_account_is_not_registered
                    )

                    else -> ToastUtils.showToast(requireActivity(), errMessage)
                }

                return true
            }

            else -> true
        }
    }

    private fun login() {
        val phone = binding.etPhone.text.toString()
        val pwd = binding.etPwd.text.toString()

        // The phone is not re-checked here; only the login button's enabled state keeps it
        // matching the pattern. A failed password check returns before any request is sent.
        if (!ValidationUtils.checkPassword(pwd, getString(R.string.label_account_or_password_error))) {
            return
        }

        viewModel.login(phone, pwd)
    }
}
