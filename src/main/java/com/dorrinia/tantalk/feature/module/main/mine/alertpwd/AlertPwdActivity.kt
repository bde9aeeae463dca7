/*
 * Runs a password change screen with two password fields and a submit button. The button is
 * debounced, and the view model is built with an Application-aware factory. initParams sets up
 * both inputs and opens the keyboard on the first field after a 250 ms delay. It registers text
 * watchers and click listeners that take this activity and an index, and it finishes the screen
 * when the view model's passwordChanged emits.
 */
package com.dorrinia.tantalk.feature.module.main.mine.alertpwd

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityAlertPwdBinding
import input.InputUtils

class AlertPwdActivity : BaseVBActivity<ActivityAlertPwdBinding>() {

  companion object {
    const val DEFAULT_ID = 0
  }

  /**
   * Created on first access, so createBinding and both init methods use the same inflated
   * instance.
   */
  val binding: ActivityAlertPwdBinding by lazy { ActivityAlertPwdBinding.inflate(layoutInflater) }

  /**
   * AndroidViewModelFactory is needed because AlertPwdViewModel takes an Application in its
   * constructor, and getViewModel unwraps this Lazy through value.
   */
  @JvmField
  val viewModel = viewModels<AlertPwdViewModel>(
    factoryProducer = { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
  )

  override fun createBinding(): ViewBinding = binding

  override fun getViewModel(): ViewModel = viewModel.value

  override fun initViews() {
    binding.e.setOnLeftClickListener { finish() }
  }

  override fun initParams(savedInstanceState: Bundle?) {
    InputUtils.setupPasswordInput(binding.etPassword)
    InputUtils.setupPasswordInput(binding.etConfirmPassword)
    binding.etPassword.postDelayed({ InputUtils.showKeyboard(binding.etPassword) }, 250)
    binding.etPassword.addTextChangedListener(AlertPwdTextWatcher(this, 0))
    binding.etConfirmPassword.addTextChangedListener(AlertPwdTextWatcher(this, 1))
    binding.tvToggleVisibility.setOnClickListener(AlertPwdClickListener(this, 0))
    binding.b.let {
      // Single debouncing ignores repeated taps within the debounce window, so a double tap sends
      // one submit.
      ClickUtils.applySingleDebouncing(it, AlertPwdClickListener(this, 1))
    }
    // Any emitted value, true or false, finishes the activity, and observation is bound to this
    // activity's lifecycle.
    viewModel.value.passwordChanged.observe(this) { finish() }
  }

  /**
   * Call after any edit to either field; the button stays disabled until both hold non-blank text.
   */
  fun updateSubmitEnabled() {
    // Whitespace-only text counts as blank, so "   " in either field keeps the button disabled.
    binding.b.isEnabled = !(binding.etPassword.text.isNullOrBlank() || binding.etConfirmPassword.text.isNullOrBlank())
  }
}
