/*
 * Shows a bottom-sheet dialog for chat settings and shares ChatViewModel with the host activity.
 * populateSettings builds the voice title, the speed buttons, the three switches and the dialect
 * buttons from the view model's current settings. The switches change talkSetting in memory and
 * save each flag in the background. Choosing a speed saves a copy of the settings and refreshes
 * the session. Picking a voice in VoiceListActivity marks the matching option, clears that voice's
 * cache and rebuilds the view.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentDialogChatSettingBinding
import com.dorrinia.tantalk.databinding.RbPracticeSettingBinding
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.DeleteVoiceCacheJob
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SetDictDialectJob
import com.dorrinia.tantalk.feature.module.main.voicelist.Voice
import com.dorrinia.tantalk.feature.module.main.voicelist.VoiceListActivity
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.TalkSetting
import com.dorrinia.tantalk.model.copy

class ChatSettingDialogFragment: BaseBottomDialogFragment() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated once per fragment instance; onCreateView returns its root.
     */
    private val binding by lazy { FragmentDialogChatSettingBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so changes made here reach the same view model the chat screen uses.
     */
    val viewModel by activityViewModels<ChatViewModel>()

    override fun getTheme() = R.style.TransparentBottomSheetDialogStyle

    override fun isCanceledOnTouchOutside() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before the switch listeners are attached, so the first fill does not fire them
        // or save anything.
        populateSettings()

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnVoice.setOnClickListener {
            // talkSettingOptions must already be loaded; the !! throws if it is null.
            val data = viewModel.talkSettingOptions!!

            context?.let {
                // This gives -1 when no option is selected, and that value is passed on as
                // defaultSelection.
                val selectedIndex = data.indexOfFirst { it.isSelect }
                voiceListLauncher.launch(
                    Intent(it, VoiceListActivity::class.java)
                        .putExtra("defaultSelection", selectedIndex)
                        .putParcelableArrayListExtra("voiceList", ArrayList(data.map {
                            Voice(it.voiceNameId, it.title, it.voiceUrl, null)
                        }))
                )
            }
        }

        binding.swAutoPlay.setOnCheckedChangeListener { _, isChecked ->
            viewModel.talkSetting?.autoPlay = isChecked
            // The in-memory flag changes first; runCatching swallows any failure to save it.
            viewModel.launchInViewModelScope { runCatching { viewModel.appSettingUseCase.updateTalkFlagOne(isChecked) } }
        }
        binding.swAutoBlock.setOnCheckedChangeListener { _, isChecked ->
            viewModel.talkSetting?.autoBlock = isChecked
            viewModel.launchInViewModelScope {
                runCatching {
                    viewModel.appSettingUseCase.updateTalkFlagTwo(isChecked)
                    // The status is only published after updateTalkFlagTwo returns without
                    // throwing.
                    viewModel.mutableStatus.value = isChecked
                }
            }
        }
        binding.swAutoEnd.setOnCheckedChangeListener { _, isChecked ->
            viewModel.talkSetting?.autoEvaluate = isChecked
            viewModel.launchInViewModelScope { runCatching { viewModel.appSettingUseCase.updateTalkFlagThree(isChecked) } }
        }
    }

    /**
     * Registered while the property is set up, before the fragment is created, as the Activity
     * Result API requires.
     */
    private val voiceListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                val voiceId = intent.getStringExtra("selectedVoiceId") ?: return@let
                // Only options whose voiceNameId equals the returned id stay selected. If none
                // match, populateSettings falls back to the first option.
                viewModel.talkSettingOptions?.forEach { option -> option.isSelect = option.voiceNameId == voiceId }
                // This runs in the view model's scope, so it is not cancelled when the dialog
                // closes.
                viewModel.launchInViewModelScope { DeleteVoiceCacheJob(viewModel, voiceId).run() }
                // Rebuilds the view so the title and speed list match the newly selected voice.
                populateSettings()
            }
        }
    }

    /**
     * A null setting is ignored. Otherwise the settings are stored first, then the session is
     * updated.
     */
    private fun saveSettings(settings: TalkSetting?) {
        settings?.let {
            viewModel.updateSettings(it)
            viewModel.updateSession()
        }
    }

    /**
     * Each call clears and rebuilds both radio groups, so it is safe to call again after a voice
     * change.
     */
    fun populateSettings() {
        val settings = viewModel.talkSetting
        val readSettings = viewModel.customReadSettings

        // Falls back to the first option when none is marked as selected
        val selectedChatter = viewModel.talkSettingOptions!!.firstOrNull { it.isSelect }
            ?: viewModel.talkSettingOptions!!.first()

        // The title shows the chosen voice, or the first option when none is marked selected.
        binding.tvTalkProfile.text = selectedChatter.title

        binding.rgTalkSpeed.removeAllViews()

        selectedChatter.speedList.map { item ->
            RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.rgTalkSpeed, false).root.apply {
                // Each generated button needs a unique id, or the RadioGroup cannot keep only one
                // checked.
                id = View.generateViewId()
                text = item.title
                // The initial state is set before the listener is attached, so building the view
                // does not save a speed.
                isChecked = item.isSelect
                setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked) {
                        // The button being unchecked also fires with false and is ignored. With a
                        // null talkSetting, saveSettings does nothing.
                        saveSettings(viewModel.talkSetting?.copy(selectedSpeech = item))
                    }
                }
            }
        }.forEach { binding.rgTalkSpeed.addView(it) }

        // Each switch shows true when no talk setting is loaded.
        binding.swAutoPlay.isChecked = settings?.autoPlay ?: true
        binding.swAutoBlock.isChecked = settings?.autoBlock ?: true
        binding.swAutoEnd.isChecked = settings?.autoEvaluate ?: true

        binding.rgDialectSetting.removeAllViews()
        readSettings.options.dictDialectList.map { item ->
            RbPracticeSettingBinding.inflate(LayoutInflater.from(context),
                binding.rgDialectSetting,
                false
            ).root.apply {
                id = View.generateViewId()
                text = item.title
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked) {
                        val updateSettings = viewModel.customReadSettings
                        // The new selection is applied to the settings object just read, and the
                        // header is then taken from its selectedDialect.
                        updateSettings.setDialectSelected(item.id)
                        viewModel.launchInViewModelScope { SetDictDialectJob(viewModel, item.id).run() }
                        showDialectStandard(updateSettings.selectedDialect)
                    }
                }
            }
        }.forEach { binding.rgDialectSetting.addView(it) }

        // After the rebuild, the header matches the dialect already selected.
        showDialectStandard(readSettings.selectedDialect)
    }

    fun showDialectStandard(selectedDict: CustomReadSettingsOptions.DictDialect) {
        // isUs is checked first, so a dialect flagged both US and UK shows the US label. Neither
        // flag gives the automatic label.
        binding.tvDialectHeader.text = if(selectedDict.isUs)
            getString(R.string.label_evaluated_according_to_us_standard)
        else if (selectedDict.isUk)
            getString(R.string.label_evaluated_according_to_uk_standard)
        else
            getString(R.string.label_evaluated_automatically)
    }
}
