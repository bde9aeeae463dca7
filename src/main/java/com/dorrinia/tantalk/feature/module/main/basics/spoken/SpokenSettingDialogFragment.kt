/*
 * Bottom sheet where the user picks the dialect used to evaluate recordings and can ask for a
 * rescore. It reads LaunchParams from its arguments and builds one radio button per dialect. The
 * label under the buttons follows whichever dialect is selected. It shares SpokenViewModel with
 * the activity, and it must be started with arguments, because onViewCreated asserts they are
 * present.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.exoplayer.source.i_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentDialogSpokenSettingBinding
import com.dorrinia.tantalk.databinding.RbPracticeSettingBinding
import com.dorrinia.tantalk.model.CustomReadSettingsOptions.DictDialect
import kotlinx.parcelize.Parcelize

class SpokenSettingDialogFragment : BaseBottomDialogFragment() {
    var mediaSource: i_2? = null

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogStyle
    override fun isCanceledOnTouchOutside(): Boolean = true

    private val binding by lazy {
        FragmentDialogSpokenSettingBinding.inflate(layoutInflater)
    }

    val viewModel: SpokenViewModel by activityViewModels()

    /**
     * Parcelable, so the dialects, tag and score flag can be carried in the arguments bundle.
     */
    @Parcelize
    data class LaunchParams(val dictDialects: List<DictDialect>, val spokenTag: String, val isScoreExist: Boolean) : Parcelable

    private val launchParams by lazy {
        // This is null when there are no arguments or no "launchParams" entry, and the !! in
        // onViewCreated then throws.
        arguments?.getParcelable<LaunchParams>("launchParams")
    }

    /**
     * isUs is checked first, so a dialect flagged both US and UK shows the US label. A dialect
     * with neither flag shows the automatic label.
     */
    fun DictDialect.updateEvaluationLabel() {
        binding.tvEvaluationStandard.text = when {
            this.isUs -> getString(R.string.label_evaluated_according_to_us_standard)
            this.isUk -> getString(R.string.label_evaluated_according_to_uk_standard)
            else -> getString(R.string.label_evaluated_automatically)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is created lazily once per fragment, so a recreated view reuses the same
        // root. Clearing it first prevents duplicate buttons.
        binding.rgDialect.removeAllViews()
        val params = launchParams!!
        params.dictDialects.map { dialect ->
            RbPracticeSettingBinding.inflate(LayoutInflater.from(context), binding.rgDialect, false).root.apply {
                // Each button needs its own id for RadioGroup to keep the choice single.
                id = View.generateViewId()
                text = dialect.title
                isChecked = dialect.isSelected
                setOnCheckedChangeListener { _, checked ->
                    if (checked) dialect.updateEvaluationLabel()
                }
            }
        }.also {
            it.forEach { rb -> binding.rgDialect.addView(rb) }
            // The first selected dialect sets the initial label. If none is selected, the label
            // keeps its layout text.
            params.dictDialects.firstOrNull { dialect -> dialect.isSelected }?.updateEvaluationLabel()
        }
        // Rescoring is only enabled when a score already exists.
        binding.btnRescore.isEnabled = params.isScoreExist
        binding.ivClose.setOnClickListener(SpokenSettingClickListener(this, 0))
        // Rescoring asks first, then clears the tag's scores (POST /sentence_reading_scores/update).
        binding.btnRescore.setOnClickListener(SpokenSettingClickListener(this, 1))
    }
}
