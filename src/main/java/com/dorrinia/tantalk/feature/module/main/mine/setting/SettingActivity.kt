/*
 * Settings screen that checks the radio button matching the stored night mode, then saves and
 * applies a new choice whenever the selection changes. Sign-out, storage management and back
 * clicks go to SettingClickListener, told apart by index. The view model's signedOut data triggers
 * the post-sign-out callback.
 */
package com.dorrinia.tantalk.feature.module.main.mine.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.mine.storage.StorageActivity
import org.slf4j.helpers.f_2
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySettingBinding
import com.dorrinia.tantalk.model.NightMode
import app.settings.AppSettings

/**
 * 系统设置
 */
class SettingActivity : BaseVBActivity<ActivitySettingBinding>() {
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    /**
     * The application-level factory is used because SettingViewModel takes an Application in its
     * constructor.
     */
    private val viewModel: SettingViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // This when has no else branch, so adding a NightMode value stops compilation here until a
        // radio button is mapped to it.
        val checkId = when (AppSettings.get().getNightMode()) {
            NightMode.System -> R.id.rb_auto
            NightMode.Night -> R.id.rb_night
            NightMode.Day -> R.id.rb_day
        }
        // The button is checked before the listener is attached, so the initial selection neither
        // writes the setting nor reapplies the mode.
        binding.rgTheme.check(checkId)
        binding.rgTheme.setOnCheckedChangeListener { _, checkedId ->
            val nightMode = when (checkedId) {
                R.id.rb_auto -> NightMode.System
                R.id.rb_night -> NightMode.Night
                R.id.rb_day -> NightMode.Day
                else -> return@setOnCheckedChangeListener
            }
            // The enum's name is stored; for example, picking rb_night saves NightMode.Night.name.
            AppSettings.get()._nightMode = nightMode.name
            val mode = when (nightMode) {
                NightMode.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                NightMode.Night -> AppCompatDelegate.MODE_NIGHT_YES
                NightMode.Day -> AppCompatDelegate.MODE_NIGHT_NO
            }
            // setDefaultNightMode applies to the whole app and can recreate running activities, so
            // this screen may be rebuilt right after a change.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
        // Sign-out asks first (SettingClickListener 0 -> SettingLogoutCallback 1).
        binding.btSignOut.setOnClickListener(SettingClickListener(this, 0))
        binding.cvStorageSpaceManagement.setOnClickListener(SettingClickListener(this, 1))
        // Navigation happens on any value emitted after sign-out finishes.
        // A new task without the signed-in screens, so Back cannot return to them.
        viewModel.signedOut.observe(this) { SettingLogoutCallback(this, 0).invoke(it) }
    }

    override fun initViews() {
        binding.toolbar.ivBack.setOnClickListener(SettingClickListener(this, 2))
        binding.toolbar.tvTitle.text = getString(R.string.label_setting)
    }

    override fun createBinding(): ViewBinding = binding

    override fun getViewModel(): ViewModel = viewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
