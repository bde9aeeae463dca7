/*
 * Bottom-sheet dialog that shows and edits the custom-read settings held in the activity-scoped
 * CustomReadDetailViewModel, so it shares state with the screen that opened it. onViewCreated
 * calls refreshSettings, which reads a settings snapshot from the view model and rebuilds the
 * dialect and speed radio groups and the two hide switches from it. Each control writes user
 * changes straight back through a view-model save or set call, and the fragment keeps no settings
 * of its own beyond the views.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentDialogCustomReadSettingBinding
import com.dorrinia.tantalk.databinding.RbPracticeSettingBinding
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.CustomReadSettingsOptions

class CustomReadSettingDialogFragment : BaseBottomDialogFragment() {

    val viewModel: CustomReadDetailViewModel by activityViewModels()

    /**
     * Created on first access, in onCreateView; the inflater passed there is not used, and later
     * accesses return the same binding.
     */
    private val binding by lazy {
        FragmentDialogCustomReadSettingBinding.inflate(layoutInflater)
    }


    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSettings()

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.layoutVoice.setOnClickListener {
        }
        binding.tvClearScores.setOnClickListener {
            androidx.room.CallbackDispatcher(this, 20).invoke(null)
        }
    }


    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * Can be called again to resync the views, because each group is emptied before it is rebuilt
     * and the switch listeners are detached while their state is restored.
     */
    fun refreshSettings() {
        val settings: CustomReadSettings = viewModel.getSettings()
        binding.tvVoice.text = settings.selectedVoice.title
        // Clearing first keeps a repeated refresh from appending a second copy of every option.
        binding.rgDialect.removeAllViews()
        settings.options.dictDialectList.map {
            val radioButton = RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.rgDialect, false).root
            // A distinct id per button lets the RadioGroup tell its children apart when tracking
            // the checked one.
            radioButton.id = View.generateViewId()
            radioButton.text = it.title
            // Set before the listener is attached, so restoring the saved choice does not save it
            // again.
            radioButton.isChecked = it.isSelected
            // Fires for both the button being checked and the one being unchecked; only the newly
            // checked option shows its label and is saved.
            radioButton.setOnCheckedChangeListener { _, checked ->
                if (!checked) return@setOnCheckedChangeListener
                showDialectLabel(it)
                viewModel.saveDictDialect(it)
            }
            radioButton
        }.forEach {
            binding.rgDialect.addView(it)
        }
        // The label starts from settings.selectedDialect, not from the button flags; after that
        // only newly checked buttons update it.
        showDialectLabel(settings.selectedDialect)

        binding.rgSpeed.removeAllViews()
        settings.options.speedList.map {
            val radioButton = RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.rgSpeed, false).root
            radioButton.id = View.generateViewId()
            radioButton.text = it.title
            radioButton.isChecked = it.isSelected
            radioButton.setOnCheckedChangeListener { _, checked ->
                if (!checked) return@setOnCheckedChangeListener
                viewModel.saveSpeedPercent(it)
            }
            radioButton
        }.forEach {
            binding.rgSpeed.addView(it)
        }

        binding.switchHideEnglish.apply {
            // The listener is removed while isChecked is set from saved settings and then
            // reattached, so the restore is not reported as a change.
            setOnCheckedChangeListener(null)
            isChecked = settings.setting.features.hideEnglish
            setOnCheckedChangeListener(hideEnglishListener)
        }
        binding.switchHideEnglishReading.apply {
            setOnCheckedChangeListener(null)
            isChecked = settings.setting.features.hideEnglishReading
            setOnCheckedChangeListener(hideEnglishReadingListener)
        }
        // Clearing scores is offered only when the screen model reports existing scores.
        binding.tvClearScores.isEnabled = viewModel.customReadDetailUiModel.isExistScores

    }

    /**
     * Checks isUs before isUk, so a dialect flagged as both shows the US text; with neither flag
     * set, the automatic-evaluation text is shown.
     */
    fun showDialectLabel(it: CustomReadSettingsOptions.DictDialect) {
        binding.tvDialectTip.text = when {
            it.isUs -> getString(R.string.label_evaluated_according_to_us_standard)
            it.isUk -> getString(R.string.label_evaluated_according_to_uk_standard)
            else -> getString(R.string.label_evaluated_automatically)
        }
    }

    /**
     * Saves only changes made while the switch is in the pressed state, as during a touch, and
     * ignores isChecked changes made from code; lazy keeps one lambda instance for refreshSettings
     * to reattach.
     */
    private val hideEnglishListener: (CompoundButton, Boolean) -> Unit by lazy {
        { button: CompoundButton, checked: Boolean ->
            if (button.isPressed) {
                viewModel.setHideEnglish(checked)
            }
        }
    }

    /**
     * Uses the same pressed-state filter as hideEnglishListener, but writes through
     * setHideEnglishReading.
     */
    private val hideEnglishReadingListener: (CompoundButton, Boolean) -> Unit by lazy {
        { button: CompoundButton, checked: Boolean ->
            if (button.isPressed) {
                viewModel.setHideEnglishReading(checked)
            }
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
