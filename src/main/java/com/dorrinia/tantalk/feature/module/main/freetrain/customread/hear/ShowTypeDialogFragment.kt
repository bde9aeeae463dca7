/*
 * Shows a bottom sheet for translation display: a list of show types and a checked-change toggle,
 * both acting on translationSettings in the activity-scoped CustomReadHearViewModel. A toggle
 * change writes isOpen into the current settings and reassigns the LiveData value, then launches a
 * save. The show-type list is rebuilt whenever currentIndex emits. It reads options from
 * translationSettings at that moment rather than observing translationSettings directly.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import app.aicall.SwitchListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentDialogShowTypeBinding

@UnstableApi
class ShowTypeDialogFragment: BaseBottomDialogFragment() {
    val binding: FragmentDialogShowTypeBinding by lazy {
        FragmentDialogShowTypeBinding.inflate(layoutInflater)
    }
    val viewModel by activityViewModels<CustomReadHearViewModel>()
    val checkedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            val index = (buttonView.tag as? Int?) ?: DEFAULT_INDEX
            // The switch turns translations on or off and stores the choice.
            viewModel.translationSettings.value?.let { settings ->
                settings.setting.isOpen = isChecked
                // Setting the same object again is what notifies observers; changing isOpen in
                // place alone would not.
                viewModel.translationSettings.value = settings
            }
            // The save is launched whether or not a settings value was present above.
            viewModel.launchInViewModelScope { TranslationSettingsSaver(viewModel)() }
        }
    }
    val adapter by lazy {
        ShowTypeAdapter()
    }
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * Tapping outside the sheet closes it.
     */
    override fun isCanceledOnTouchOutside(): Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.d.adapter = adapter
        // A tapped row sets and saves the show type (SwitchListener kind 29).
        adapter.setOnItemClickListener { a, v, position -> SwitchListener(adapter, this, 29).onItemClick(a, v, position) }

        binding.e.setOnCheckedChangeListener(checkedChangeListener)
        binding.b.setOnClickListener {
            dismiss()
        }
        viewModel.currentIndex.observe(viewLifecycleOwner) {
            // orEmpty turns a null settings or options value into an empty list, which clears the
            // rows.
            adapter.submitList(viewModel.translationSettings.value?.options?.showTypeList.orEmpty())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
