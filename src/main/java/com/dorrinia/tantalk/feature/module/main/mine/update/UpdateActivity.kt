/*
 * Shows the software update screen: UpdateChecker decides the status text and which one of two
 * labels is made visible, either a go-to-update label with the latest version or the installed
 * version. Both set-up steps work on one lazily inflated binding, which createBinding also
 * returns.
 */
package com.dorrinia.tantalk.feature.module.main.mine.update

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityUpdateBinding
import com.dorrinia.tantalk.feature.module.login.MenuClickListener
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import app.settings.AppSettings
import updates.UpdateClickListener

class UpdateActivity : BaseVBActivity<ActivityUpdateBinding>() {

  val binding by lazy { ActivityUpdateBinding.inflate(layoutInflater) }

  private val useCase = UpdateChecker()

  override fun initParams(bundle: Bundle?) {
    binding.tvUpdateStatus.text = getString(
      if (useCase.isUpdateAvailable())
        R.string.label_there_is_an_updatable_version
      else
        R.string.label_the_current_version_is_the_latest_version
    )

    if (useCase.isUpdateAvailable()) {
      binding.tvGoToUpdate.isVisible = true
      binding.tvGoToUpdate.text = getString(R.string.format_go_to_update, AppSettings.appSession.instance.latestVersion)
    } else {
      binding.tvVersion.isVisible = true
      // Shown only when no update exists, so a version name such as 1.2.0 is displayed as V1.2.0.
      binding.tvVersion.text = "V${AppUtils.getAppVersionName()}"
    }

    binding.llFeatureIntro.setOnClickListener(MenuClickListener(4))
    // The feature row, the update row and the back arrow below all route through listeners whose
    // int argument selects the action.
    binding.llUpdate.setOnClickListener(UpdateClickListener(this, 0))
  }

  override fun initViews() {
    binding.topBar.tvTitle.text = getString(R.string.label_software_updates)
    binding.topBar.ivBack.setOnClickListener(UpdateClickListener(this, 1))
  }

  override fun createBinding(): ViewBinding = binding
}
