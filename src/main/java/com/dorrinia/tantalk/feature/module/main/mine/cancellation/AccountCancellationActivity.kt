/*
 * Runs the account cancellation screen. It shows the toolbar title and the stored user's phone and
 * wires row, back and next clicks to CancelClickListener with indexes 0 to 4. It also wires the
 * three checkboxes to CheckChangeListener with indexes 0 to 2. updateAgreeButton enables Next only
 * while all three boxes are checked.
 */
package com.dorrinia.tantalk.feature.module.main.mine.cancellation

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cancellation.CancelClickListener
import cancellation.CheckChangeListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityAccountCancellationBinding
import app.settings.AppSettings

class AccountCancellationActivity : BaseVBActivity<ActivityAccountCancellationBinding>() {

  companion object {
    const val DEFAULT_ID= 0
  }

  /**
   * Inflated on first access, so createBinding and initParams share one binding instance.
   */
  private val bindingLazy = lazy { ActivityAccountCancellationBinding.inflate(layoutInflater) }

  val binding: ActivityAccountCancellationBinding
    get() = bindingLazy.value as ActivityAccountCancellationBinding

  override fun initParams(savedInstanceState: Bundle?) {
    binding.toolbar.tvTitle.text = getString(R.string.label_account_cancellation)
    binding.toolbar.ivBack.setOnClickListener(CancelClickListener(this, 0))
    // If there is no user or no phone, the chain yields null and the TextView shows empty text.
    binding.tvPhone.text = AppSettings.instance.getUser()?.phone?.toString()
    binding.llFirst.setOnClickListener(CancelClickListener(this, 1))
    binding.llSecond.setOnClickListener(CancelClickListener(this, 2))
    binding.llThird.setOnClickListener(CancelClickListener(this, 3))
    binding.cbFirst.setOnCheckedChangeListener(CheckChangeListener(this, 0))
    binding.cbSecond.setOnCheckedChangeListener(CheckChangeListener(this, 1))
    binding.cbThird.setOnCheckedChangeListener(CheckChangeListener(this, 2))
    binding.btNext.setOnClickListener(CancelClickListener(this, 4))
  }

  override fun createBinding(): ViewBinding  = binding

  fun updateAgreeButton() {
    // For example, with only the first and second boxes checked, Next stays disabled, and checking
    // the third one enables it.
    binding.btNext.isEnabled = binding.cbFirst.isChecked && binding.cbSecond.isChecked && binding.cbThird.isChecked
  }
}
