package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentDialogAmReadingSettingBinding
import com.dorrinia.tantalk.databinding.RbPracticeSettingBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingTabCallbacks
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.DailySentenceSpeechOptions
import kotlinx.parcelize.Parcelize

class AmReadingSettingDialogFragment : Fragment() {
    val viewModel: AmReadingViewModel by activityViewModels()
    /**
     * The binding is created once per fragment instance and reused by every onCreateView call,
     * rather than inflated from the container passed in.
     */
    private val binding: FragmentDialogAmReadingSettingBinding by lazy {
        FragmentDialogAmReadingSettingBinding.inflate(layoutInflater)
    }
    val launchParams: LaunchParams by lazy {
        // The double bang throws if the fragment was created without "KEY_LAUNCH_PARAMS".
        requireArguments().getParcelable<LaunchParams>("KEY_LAUNCH_PARAMS")!!
    }

    @Parcelize
    data class LaunchParams(
        val voiceNames: List<DailySentenceSpeechOptions.VoiceName>,
        val speeds: List<DailySentenceSpeechOptions.Speed>,
        val dictDialects: List<CustomReadSettingsOptions.DictDialect>
    ) : Parcelable


    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only the custom result code from ProviderListActivity closes the dialog; a plain cancel
        // leaves it open.
        /* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
        if (it.resultCode == ProviderListActivity.RESULT_CODE) {
            val title = it.data?.getParcelableExtra<Bundle>(ProviderListActivity.KEY_RESULT)
                ?.getString(ProviderListActivity.KEY_TITLE)
            activity?.let { org.slf4j.helpers.f_2.q(it, title) }
            SettingClickListener(this@AmReadingSettingDialogFragment, 0).onClick(null)
        }
        */
    }

    var listener: AmReadingTabCallbacks? = null

    private fun bindSettings() {
        binding.tvVoiceName.text = launchParams.voiceNames.find { it.isSelect }?.title
        // Views are cleared first so a repeated bindSettings call does not append a second set of
        // buttons.
        binding.rgDictDialect.removeAllViews()
        launchParams.dictDialects
            .map {
               RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.rgDictDialect, false).apply {
                   // Each button needs a unique id for the radio group to enforce single
                   // selection; inflated buttons share the layout id, so a fresh one is generated
                   // per row.
                   radioButton.id = View.generateViewId()
                   radioButton.text = it.title
                   radioButton.isChecked = it.isSelected
                   radioButton.setOnCheckedChangeListener { _, isChecked ->
                       if (isChecked) launchParams.dictDialects.forEach { dialect -> dialect.isSelected = false }
                       it.isSelected = isChecked
                       if (isChecked) updateAccentText(it)
                   }
               }
            }
            .forEach { binding.rgDictDialect.addView(it.radioButton) }

        // The accent text is set here because the checked state is assigned before the listener is
        // attached, so the initial selection never fires updateAccentText.
        launchParams.dictDialects.find { it.isSelected }?.let { updateAccentText(it) }


        binding.rgSpeed.removeAllViews()
        launchParams.speeds
            .map {
                RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.rgSpeed, false).apply {
                    radioButton.id = View.generateViewId()
                    radioButton.text = it.title
                    radioButton.isChecked = it.isSelect
                    // The radio group clears the previous checked button before checking the new
                    // one, so the old button's listener runs first with false; the reset of every
                    // speed on true therefore leaves only the newly checked item selected.
                    radioButton.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) launchParams.speeds.forEach { speed -> speed.isSelect = false }
                        it.isSelect = isChecked
                    }
                }
            }
            .forEach {
                binding.rgSpeed.addView(it.radioButton)
            }
    }

    fun updateAccentText(dialect: CustomReadSettingsOptions.DictDialect) {
        binding.tvEvaluationStandard.text = when {
            dialect.isUs -> getString(R.string.label_evaluated_according_to_us_standard)
            dialect.isUk -> getString(R.string.label_evaluated_according_to_uk_standard)
            else -> getString(R.string.label_evaluated_automatically)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSettings()
        binding.btnSwitchVoice.setOnClickListener {
            SettingClickListener(this@AmReadingSettingDialogFragment, 1).onClick(it)
            // Kind 0 closes the dialog page after the voice switch is handed on.
            SettingClickListener(this@AmReadingSettingDialogFragment, 0).onClick(it)
        }

        binding.btnEnterWord.setOnClickListener {
            /* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
            when{
                // The US check runs before the UK one, so if both are flagged selected the US
                // providers win; with neither selected, both provider lists are passed for the
                // automatic standard.
                launchParams.dictDialects.find { it.isUs }?.isSelected==true ->{
                    activityLauncher.launch(ProviderListActivity.callIntent(requireContext(), title = getString(R.string.card_title_enter_word_for_us),
                        isEmpty = true,
                        providers = viewModel.configs.value?.custom_read!!.amusProviders.toCharSequence()))
                }
                launchParams.dictDialects.find { it.isUk }?.isSelected==true  ->{
                    activityLauncher.launch(
                        ProviderListActivity.callIntent(requireContext(), title = getString(R.string.card_title_enter_word_for_uk),
                            isEmpty = true,
                            providers = viewModel.configs.value?.custom_read!!.ukusProviders.toCharSequence()))
                }
                else ->{

                    val intent = ProviderListActivity.callIntent(requireContext(), title = getString(R.string.card_title_enter_word_automatic_standard),
                        isEmpty = true,
                        providers = listOf(viewModel.configs.value?.custom_read!!.amusProviders,viewModel.configs.value?.custom_read!!.ukusProviders).toCharSequence())

                    activityLauncher.launch(intent)
                }
            }
            */
        }
    }

}
