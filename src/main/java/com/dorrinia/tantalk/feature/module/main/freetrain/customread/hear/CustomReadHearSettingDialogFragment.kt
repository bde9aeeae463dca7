/*
 * Shows the hearing-practice settings as a bottom sheet that shares CustomReadHearViewModel with
 * its host activity. The layout is inflated once through the lazy binding and returned from
 * onCreateView. onViewCreated then enables the collect list entry only when scores exist and shows
 * the selected voice's title. Its settings entry opens this app's page in the system settings.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentDialogCustomReadHearSettingBinding

@UnstableApi
class CustomReadHearSettingDialogFragment : BaseBottomDialogFragment() {

    val viewModel by activityViewModels<CustomReadHearViewModel>()

    /**
     * Lazy inflation ties the binding to the fragment instance, so onCreateView returns the same
     * view tree each time it is called.
     */
    val binding: FragmentDialogCustomReadHearSettingBinding by lazy {
        FragmentDialogCustomReadHearSettingBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the fragment reaches STARTED.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogStyle

    override fun isSkipCollapsed(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    // --------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCollectList.isEnabled = viewModel.customReadHearUiModel.isExistScores
        // The non-null assertion throws if settings holds no value yet, so the host must set it
        // before this view is created.
        binding.tvSpeed.text = viewModel.settings.value!!.selectedVoice.title

        binding.tvSettings.setOnClickListener {
            settingsLauncher.launch(
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" scheme URI naming this app selects which app's details page
                    // opens.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
            )
        }

        binding.tvRetry.setOnClickListener {}

        binding.tvCollectList.setOnClickListener {
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
