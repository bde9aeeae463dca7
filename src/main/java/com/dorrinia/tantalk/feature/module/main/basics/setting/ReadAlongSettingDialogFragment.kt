/*
 * Bottom sheet that shows the read-along settings it is given and saves each change as soon as the
 * user makes it, through the activity-scoped view model. onViewCreated first fills the accent
 * radio group, the auto-block chip and a freshly built list of dialect radio buttons from the
 * params. Only after that does it attach the group and chip listeners. The confirm button only
 * dismisses the sheet, because every change has already been saved.
 */
package com.dorrinia.tantalk.feature.module.main.basics.setting

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentDialogReadAlongSettingBinding
import com.dorrinia.tantalk.databinding.RbPracticeSettingBinding
import com.dorrinia.tantalk.model.AccentType
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.PronunciationSetting
import kotlinx.parcelize.Parcelize

class ReadAlongSettingDialogFragment : BaseBottomDialogFragment() {

    /**
     * Shared with the host activity, so the updates it launches in viewModelScope keep running
     * after this dialog is dismissed.
     */
    val viewModel: ReadAlongSettingViewModel by activityViewModels()

    @Parcelize
    data class FollowUpSettingParams(
        val pronunciationSetting: PronunciationSetting,
        val customReadSettings: CustomReadSettings,
    ) : Parcelable

    /**
     * Created once, on first access, and reused by both onCreateView and onViewCreated.
     */
    private val binding by lazy { ReadAlongSettingSupplier(this, 0)() as FragmentDialogReadAlongSettingBinding }

    /**
     * Nullable, so when there are no params onViewCreated skips both filling steps and leaves the
     * layout's defaults.
     */
    private val paramsLazy by lazy { ReadAlongSettingSupplier(this, 1)() as FollowUpSettingParams? }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    override fun isCanceledOnTouchOutside() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group and chip listeners are attached further down, so these initial check calls do
        // not send the stored values back to the view model.
        paramsLazy?.pronunciationSetting?.also { docPhoneticSetting ->
            binding.accentRadioGroup.check(
                when (docPhoneticSetting.type) {
                    AccentType.uk -> R.id.rb_uk_accent
                    AccentType.us -> R.id.rb_us_accent
                }
            )
            binding.autoBlockChip.isChecked = docPhoneticSetting.autoBlock
        }
        paramsLazy?.customReadSettings?.also { customReadSettings ->
            binding.dialectContainer.removeAllViews()
            val dialectArray = customReadSettings.options.dictDialectList.map {
                RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.dialectContainer, false).radioButton.also { rb ->
                    rb.id = View.generateViewId()
                    rb.text = it.title
                    // This is set before the listener is attached, so the initial selection does
                    // not save anything.
                    rb.isChecked = it.isSelected
                    rb.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            viewModel.updateDictDialect(it.id)
                            updateDictDialectLabel(it)
                        }
                    }
                }
            }
            dialectArray.forEach {
                binding.dialectContainer.addView(it)
            }
            // The label is taken from selectedDialect, not from whichever option in the list is
            // flagged as selected.
            updateDictDialectLabel(customReadSettings.selectedDialect)
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
        binding.autoBlockChip.setOnCheckedChangeListener { chip, isChecked ->
            viewModel.updateAutoBlock(isChecked)
        }
        // Any checked id other than the UK button, including the -1 reported when the group is
        // cleared, maps to AccentType.us.
        binding.accentRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.updateAccentType(
                when (checkedId) {
                    R.id.rb_uk_accent -> AccentType.uk
                    else -> AccentType.us
                }
            )
        }
    }

    /**
     * US is tested before UK, so a dialect flagged as both shows the US label. A dialect flagged
     * as neither shows the automatic label.
     */
    fun updateDictDialectLabel(dictDialect: CustomReadSettingsOptions.DictDialect) {
        binding.evaluateStandardText.setText(
            getString(
                when {
                    dictDialect.isUs -> {
                        R.string.label_evaluated_according_to_us_standard
                    }

                    dictDialect.isUk -> {
                        R.string.label_evaluated_according_to_uk_standard
                    }

                    else -> {
                        R.string.label_evaluated_automatically
                    }
                }
            )
        )
    }
}
