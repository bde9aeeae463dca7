package com.dorrinia.tantalk.feature.module.main.mine.cancellation

import app.about.BindingFactory
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cancelpage.CancelClickListener
import cancelpage.CheckChangeListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityAccountCancellationBinding
import app.settings.AppSettings

class AccountCancellationActivity : BaseVBActivity<ActivityAccountCancellationBinding>() {

  companion object {
    const val DEFAULT_ID= 0
  }

  /**
   * Index 4 must yield an ActivityAccountCancellationBinding for the cast below.
   */
  private val bindingLazy = lazy(BindingFactory(this, 4))

  val binding: ActivityAccountCancellationBinding
    get() = bindingLazy.value as ActivityAccountCancellationBinding

  override fun initParams(savedInstanceState: Bundle?) {
    binding.i.c.text = getString(R.string.label_account_cancellation)
    binding.i.b.setOnClickListener(CancelClickListener(this, 0))
    // With no user or phone this sets null, which leaves the TextView empty.
    binding.j.text = AppSettings.instance.getUser()?.phone?.toString()
    binding.f.setOnClickListener(CancelClickListener(this, 1))
    binding.g.setOnClickListener(CancelClickListener(this, 2))
    binding.h.setOnClickListener(CancelClickListener(this, 3))
    // All three checkboxes share CheckChangeListener with distinct indexes.
    binding.c.setOnCheckedChangeListener(CheckChangeListener(this, 0))
    binding.d.setOnCheckedChangeListener(CheckChangeListener(this, 1))
    binding.e.setOnCheckedChangeListener(CheckChangeListener(this, 2))
    binding.b.setOnClickListener(CancelClickListener(this, 4))
  }

  override fun createBinding(): ViewBinding  = binding

  /**
   * The button is enabled only while c, d and e are all checked; clearing any one disables it.
   */
  fun updateAgreeButton() {
    binding.b.isEnabled = binding.c.isChecked && binding.d.isChecked && binding.e.isChecked
  }
}
