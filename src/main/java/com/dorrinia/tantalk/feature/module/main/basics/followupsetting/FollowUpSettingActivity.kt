/*
 * Shows the follow-up settings screen: it preselects the accent radio button and the auto-block
 * switch from the stored pronunciation setting, and sends confirm taps to the view model. It then
 * reflects the view model's result events with a loader and prompt snackbars.
 */
package com.dorrinia.tantalk.feature.module.main.basics.followupsetting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import app.settings.AppSettings
import com.dorrinia.tantalk.databinding.ActivityFollowUpSettingBinding
import com.dorrinia.tantalk.model.AccentType

class FollowUpSettingActivity : BaseVBActivity<ActivityFollowUpSettingBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val binding: ActivityFollowUpSettingBinding by lazy {
        ActivityFollowUpSettingBinding.inflate(layoutInflater)
    }

    private val viewModel: FollowUpSettingViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    override fun createViewModel(): FollowUpSettingViewModel = viewModel

    override fun getViewBinding(): ActivityFollowUpSettingBinding = binding

    override fun initData(savedInstanceState: Bundle?) {

        // The non-null assertion makes a missing pronunciation setting throw here, before any view
        // is set up.
        val accentState = AppSettings.instance.getPronunciationSetting()!!

        // As an expression, the when must cover every AccentType, so a new accent type needs its
        // own radio button branch.
        binding.rgAccent.check(
            when(accentState.type) {
                AccentType.uk -> R.id.rb_uk_accent
                AccentType.us -> R.id.rb_us_accent
            }
        )
        // Initialize auto-block switch
        binding.switchAutoBlock.isChecked = AppSettings.instance.getPronunciationSetting()!!.autoBlock

        binding.btSure.setOnClickListener { viewModel.updateSettings() }

        // Null values are skipped. Success and Failed both hide the loader before showing their
        // message, so the loader never stays up once a request finishes.
        viewModel.resultLiveData.observe(this) { result ->
            result?.let { r ->
                when (r) {
                    is ResetEvent.Processing -> getLoader().show()
                    is ResetEvent.Success -> {
                        getLoader().hide()
                        getPromptSnack().showSuccess(r.message)
                    }
                    is ResetEvent.Failed -> {
                        getLoader().hide()
                        getPromptSnack().showFailed(r.message)
                    }
                    ResetEvent.Empty -> {}
                }
            }
        }
    }

    override fun initView() {
        binding.toolbar.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.tvTitle.text = getString(R.string.label_follow_up_settings)
    }
}
