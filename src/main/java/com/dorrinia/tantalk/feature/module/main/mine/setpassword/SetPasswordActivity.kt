/*
 * Screen where the user types a new password twice. Text watchers on both fields, the visibility
 * toggle and a debounced finish button are all wired in initParams. The activity closes as soon as
 * the view model's success data emits.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setpassword

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySetPasswordBinding
import input.InputUtils
import androidx.lifecycle.ViewModel

/**
 * 设置密码
 */
class SetPasswordActivity : BaseVBActivity<ActivitySetPasswordBinding>() {
  /**
   * Built once on first use, so createBinding and every listener work on the same instance.
   */
  val binding by lazy { SetPasswordBindingProvider(this, 1).invoke() as ActivitySetPasswordBinding }
  /**
   * The JVM getter is renamed so it does not clash with the overridden getViewModel() below, which
   * returns this same instance.
   */
  @get:JvmName("getSetPasswordViewModel")
  val viewModel: SetPasswordViewModel by viewModels()

  override fun getViewModel(): ViewModel = viewModel

  companion object {
    const val DEFAULT_VALUE = 0

    // The confirm button is only enabled when both password fields contain non-blank text
    @JvmStatic
    fun updateConfirmButton(activity: SetPasswordActivity) {
      // Whitespace counts as blank, so "abc" with "  " leaves the button disabled.
      activity.binding.btFinish.isEnabled =
        !activity.binding.etPassword.text.isNullOrBlank() && !activity.binding.etConfirmPassword.text.isNullOrBlank()
    }
  }

  override fun initParams(savedInstanceState: Bundle?) {
    InputUtils.showKeyboard(binding.etPassword);InputUtils.showKeyboard(binding.etConfirmPassword)
    // The focus request runs after both keyboard calls, the last of which targets the confirm
    // field, so the cursor ends in the first field.
    binding.etPassword.postDelayed({ binding.etPassword.requestFocus() }, 250)
    binding.etPassword.addTextChangedListener(SetPasswordTextWatcher(this, 0))
    binding.etConfirmPassword.addTextChangedListener(SetPasswordTextWatcher(this, 1))
    binding.tvToggleVisibility.setOnClickListener(SetPasswordClickListener(this, 0))
    // The two entries must match and the password pass the format check before it is sent.
    ClickUtils.applySingleDebouncing(binding.btFinish, SetPasswordClickListener(this, 1))
    // Any emitted value closes the screen, not only true.
    viewModel.success.observe(this) { finish() }
  }

  override fun initViews() {
    binding.topBar.setOnLeftClickListener { SetPasswordBindingProvider(this, 0).invoke() }
  }

  override fun createBinding(): ViewBinding = binding
}
