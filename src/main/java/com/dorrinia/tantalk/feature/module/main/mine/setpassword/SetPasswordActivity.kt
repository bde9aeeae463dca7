package com.dorrinia.tantalk.feature.module.main.mine.setpassword

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySetPasswordBinding
import util.InputUtils

/**
 * 设置密码
 */
class SetPasswordActivity : BaseVBActivity<ActivitySetPasswordBinding>() {
  /**
   * The binding is lazy so that createBinding and initParams share one inflated instance.
   */
  private val binding by lazy { ActivitySetPasswordBinding.inflate(layoutInflater) }
  override val viewModel: SetPasswordViewModel by viewModels()

  // The confirm button is only enabled when both password fields contain non-blank text
  private fun updateConfirmButton() {
    binding.btConfirm.isEnabled =
      !binding.etPassword.text.isNullOrBlank() && !binding.etConfirmPassword.text.isNullOrBlank()
  }

  override fun initParams(savedInstanceState: Bundle?) {
    InputUtils.showSoftInput(binding.etPassword);InputUtils.showSoftInput(binding.etConfirmPassword)
    // Focus is requested 250 ms later, after the soft-input calls above have run.
    binding.etPassword.postDelayed({ binding.etPassword.requestFocus() }, 250)
    // Both fields call the same check, so editing either one re-evaluates the button.
    binding.etPassword.addTextChangedListener { updateConfirmButton() }
    binding.etConfirmPassword.addTextChangedListener { updateConfirmButton() }
    binding.cbShowPassword.setOnClickListener {
      binding.etConfirmPassword.isSelected = binding.cbShowPassword.isChecked
    }
    ClickUtils.applySingleDebouncing(binding.btConfirm) {
      hideKeyboard()
      // Only the confirm field's text is sent, and the two fields are not compared here.
      viewModel.changePassword(binding.etConfirmPassword.text.toString())
    }
    // Any emitted value closes the screen, whatever the Boolean is.
    viewModel.success.observe(this) { finish() }
  }

  override fun initViews() {
    binding.titleBar.setOnLeftClickListener { finish() }
  }

  override fun createBinding(): ViewBinding = binding
}
