package com.dorrinia.tantalk.feature.module.main.mine.alertpwd

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.text.input.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.databinding.ActivityAlertPwdBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance.ActionCallback
import input.InputUtils

class AlertPwdActivity : BaseVBActivity<ActivityAlertPwdBinding>() {

  companion object {
    const val DEFAULT_ID = 0
  }

  /**
   * Inflated lazily on first access, so createBinding and initParams share one instance.
   */
  val binding: ActivityAlertPwdBinding by lazy { ActivityAlertPwdBinding.inflate(layoutInflater) }

  /**
   * AndroidViewModelFactory is needed because AlertPwdViewModel's constructor takes an
   * Application.
   */
  private val alertPwdViewModel: AlertPwdViewModel by viewModels(
    factoryProducer = { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
  )

  override fun createBinding(): ViewBinding = binding

  override fun getViewModel(): ViewModel = alertPwdViewModel

  override fun initViews() {
    binding.e.setOnLeftClickListener { finish() }
  }

  override fun initParams(savedInstanceState: Bundle?) {
    InputUtils.setup(binding.d)
    InputUtils.setup(binding.c)
    // Runs 250 ms after posting, once the view is attached, rather than immediately in initParams.
    binding.d.postDelayed(b_2(this, 23), 250)
    // Both watchers let the submit state follow edits in either field.
    binding.d.addTextChangedListener(AlertPwdTextWatcher(this, 0))
    binding.c.addTextChangedListener(AlertPwdTextWatcher(this, 1))
    binding.f.setOnClickListener(AlertPwdClickListener(this, 0))
    binding.b.let {
      ClickUtils.applySingleDebouncing(it, AlertPwdClickListener(this, 1))
    }
    // The observer is tied to this activity's lifecycle, so it stops receiving updates after
    // destroy.
    alertPwdViewModel.passwordChanged.observe(this, FunctionObserver(ActionCallback(this, 2), 23))
  }

  /**
   * Call after any edit to d or c; the button stays disabled until both hold non-blank text.
   */
  fun updateSubmitEnabled() {
    binding.b.isEnabled = !(binding.d.text.isNullOrBlank() || binding.c.text.isNullOrBlank())
  }
}
