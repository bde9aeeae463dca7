/*
 * Shows the app version and an update indicator on the about screen and attaches click listeners
 * to its views. The binding is built lazily from the layout inflater, and the base class receives
 * that same instance through createBinding. initParams fills the version text, shows j or i
 * depending on what UpdateChecker reports, and wires listeners to b, h, g, e, f and d. initViews
 * sets the title text on k and wires c.
 */
package com.dorrinia.tantalk.feature.module.main.mine.about

import app.about.AboutClickListener
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityAboutBinding
import com.dorrinia.tantalk.feature.module.login.MenuClickListener
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker

class AboutActivity : BaseVBActivity<ActivityAboutBinding>() {

  companion object {
    const val DEFAULT_ID = 0
  }

  /**
   * The binding is created on first access.
   */
  private val bindingLazy = lazy { ActivityAboutBinding.inflate(layoutInflater) }

  /**
   * The lazy value is the about binding.
   */
  val binding: ActivityAboutBinding
    get() = bindingLazy.value as ActivityAboutBinding

  private val updateUseCase = UpdateChecker()

  override fun createBinding(): ViewBinding = binding


  override fun initParams(savedInstanceState: Bundle?) {
    // The version name gets a "V" prefix, so a version name of 2.3.1 is shown as V2.3.1.
    binding.l.text = "V" + AppUtils.getAppVersionName()
    // j and i get opposite visibility from the same check, and a view set to not visible is GONE,
    // so it takes no layout space.
    binding.j.isVisible = updateUseCase.isUpdateAvailable()
    binding.i.isVisible = !updateUseCase.isUpdateAvailable()

    // All the AboutClickListener instances share this activity and get distinct indexes from 0 to
    // 5 across the two init methods.
    binding.b.setOnClickListener(AboutClickListener(this, 0))
    binding.h.setOnClickListener(MenuClickListener(3))
    binding.g.setOnClickListener(AboutClickListener(this, 1))
    binding.e.setOnClickListener(AboutClickListener(this, 2))
    binding.f.setOnClickListener(AboutClickListener(this, 3))
    binding.d.setOnClickListener(AboutClickListener(this, 4))
  }

  override fun initViews() {
    binding.k.text = getString(R.string.label_about_tantan)
    binding.c.setOnClickListener(AboutClickListener(this, 5))
  }
}
