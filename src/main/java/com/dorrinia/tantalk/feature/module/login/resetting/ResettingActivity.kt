/*
 * Lets the user choose a new password after a reset. The reset token comes from the KEY_TOKEN
 * extra. Both password fields drive the reset button's enabled state through updateConfirmButton.
 * A debounced click validates the input and launches resetPassword on the view model, and the
 * activity finishes when the view model's events stream emits.
 */
package com.dorrinia.tantalk.feature.module.login.resetting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityResettingBinding
import input.InputUtils
import validation.ValidationUtils

/**
 * ResettingActivity
 *
 * Purpose: Allow user to set a new password after reset flow.
 *
 * Entry: expects the reset token as the "KEY_TOKEN" intent extra.
 *
 * Core:
 * - Enables the reset button once both password fields are filled.
 * - Observes events to close activity.
 */
class ResettingActivity : BaseVBActivity<ActivityResettingBinding>() {

  /**
   * Lazy, so createBinding and every listener share one inflated binding; it is public because the
   * companion's updateConfirmButton reads it through the activity.
   */
  val binding: ActivityResettingBinding by lazy { ActivityResettingBinding.inflate(layoutInflater) }

  private val viewModel: ResettingViewModel by viewModels {
    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
  }

  /**
   * A missing extra yields an empty token, which is still passed to resetPassword.
   */
  private val token: String by lazy { intent.getStringExtra("KEY_TOKEN") ?: "" }

  override fun getViewModel(): androidx.lifecycle.ViewModel = viewModel

  override fun createBinding(): ViewBinding = binding

  override fun initViews() {
    binding.topBar.setOnLeftClickListener { finish() }
  }

  override fun initParams(savedInstanceState: Bundle?) {
    InputUtils.showKeyboard(binding.etPassword)
    InputUtils.showKeyboard(binding.etConfirmPassword)
    binding.etPassword.postDelayed(
        { InputUtils.showKeyboard(binding.etPassword) },
        350,
    )

    // Both fields re-run the same check after each edit, so the button follows the latest text in
    // either field.
    binding.etPassword.addTextChangedListener(
        afterTextChanged = {
          updateConfirmButton(this)
        },
    )
    binding.etConfirmPassword.addTextChangedListener(
        afterTextChanged = {
          updateConfirmButton(this)
        },
    )
    binding.tvToggleVisibility.setOnClickListener {
      // Any method other than PasswordTransformationMethod counts as showing; both fields are
      // switched together so they stay in the same mode.
      val showing = binding.etPassword.transformationMethod !is PasswordTransformationMethod
      if (showing) {
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.tvToggleVisibility.text = getString(R.string.label_show_password)
      } else {
        binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.etConfirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.tvToggleVisibility.text = getString(R.string.label_hide_password)
      }
    }
    // Debouncing drops rapid repeat taps, so one press launches at most one reset.
    ClickUtils.applySingleDebouncing(
        binding.btReset,
        View.OnClickListener {
          val passwordValue = binding.etPassword.text.toString()
          val confirmValue = binding.etConfirmPassword.text.toString()

          // The match check runs first, so differing entries are rejected before the password
          // rules are checked; the reset starts only if every check passes.
          if (ValidationUtils.checkMatch(
                  R.string.label_enter_passwords_diff,
                  passwordValue,
                  confirmValue,
              ) &&
              ValidationUtils.checkPassword(passwordValue, null) &&
              ValidationUtils.checkPassword(passwordValue, null)
          ) {
            // The coroutine captures these values, so the text read at click time is what gets
            // sent.
            val currentViewModel = viewModel
            val passwordValueSnapshot = passwordValue
            launchInViewModelScope(currentViewModel) {
              currentViewModel.resetPassword(token, passwordValueSnapshot)
            }
          }
        },
    )
    // Any emission finishes the activity; resetPassword emits true only after the profile update
    // returns.
    viewModel.events.observe(this) { finish() }
  }

  companion object {
    @JvmStatic
    fun updateConfirmButton(activity: ResettingActivity) {
        // Whitespace-only text counts as empty and keeps the button disabled.
        activity.binding.btReset.isEnabled =
            !activity.binding.etPassword.text.isNullOrBlank() &&
            !activity.binding.etConfirmPassword.text.isNullOrBlank()
    }
  }

}
