/*
 * Bottom-sheet dialog offering export and copy actions for the current custom read, reading
 * everything from the activity-scoped CustomReadDetailViewModel. onViewCreated first sets the
 * color and enabled state of the actions from the view model, then wires the clicks. Audio and
 * score export pass through runIfLoggedIn, while text and pinyin copying do not.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import account.UserManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentExportCustomReadBinding

class ExportCustomReadFragment : BaseBottomDialogFragment() {

    val viewModel: CustomReadDetailViewModel by activityViewModels()

    /**
     * Starts true, then mirrors the score radio group: it is true only while cb_score_on is the
     * checked id.
     */
    var scoreEnabled: Boolean = true
    private val binding by lazy {
        FragmentExportCustomReadBinding.inflate(layoutInflater)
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
        // Pinyin copy gets the main color only when hasAtMostOneUnscored holds, otherwise the
        // unavailable color; this changes only its look, and its click listener is still set
        // below. With no context, titleColor is null and the text and icon tint stay as they were.
        val titleColor = if (viewModel.hasAtMostOneUnscored) {
            context?.let {
                ContextCompat.getColor(it, R.color.on_surface_main)
            }
        } else {
            context?.let {
                ContextCompat.getColor(it, R.color.on_surface_unavailable)
            }
        }
        titleColor?.let {
            binding.tvCopyPinyin.setTextColor(it)
            TextViewCompat.setCompoundDrawableTintList(binding.tvCopyPinyin, ColorStateList.valueOf(it))
        }

        binding.tvExportAudio.isEnabled = viewModel.customReadDetailUiModel.isExistScores

        binding.tvExportAudio.setOnClickListener {
            runIfLoggedIn {
                viewModel.shareAudio()
            }
        }
        binding.tvExportScore.setOnClickListener {
            runIfLoggedIn {
                viewModel.exportScore()
            }
        }

        // Any other id, including -1 when the group is cleared, turns scores off.
        binding.rgScore.setOnCheckedChangeListener({ group: RadioGroup, checkedId: Int ->
            scoreEnabled = (checkedId == R.id.cb_score_on)
        })

        binding.tvCopyText.setOnClickListener {
            viewModel.customReadDetailUiModel.text.copyTo()
        }
        binding.tvCopyPinyin.setOnClickListener {
            viewModel.customReadDetailUiModel.pinyin.copyTo()
        }
    }

    /**
     * Without a logged-in user the action is dropped, not queued: only a login request goes to the
     * view model, and nothing here runs the action after login.
     */
    fun runIfLoggedIn(action: () -> Unit) {
        if (!UserManager.getInstance().isLoggedIn()) {
            viewModel.requestLogin()
            return
        }
        action()
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
