/*
 * Shows a bottom sheet listing playback speed options from the settings held by the
 * activity-scoped CustomReadHearViewModel. Each time those settings emit, the list is submitted to
 * the adapter again. Because the view model belongs to the host activity, this sheet reads the
 * same settings object as the screen that opened it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import app.aicall.SwitchListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.addDividerDecorator
import com.dorrinia.tantalk.databinding.FragmentCustomReadSpeedListBinding

@UnstableApi
class CustomReadSpeedListFragment : BaseBottomDialogFragment() {
    /**
     * Inflated lazily from the fragment's own layoutInflater, so the first access in onCreateView
     * creates it, and later calls on this fragment instance return the same root view.
     */
    private val binding: FragmentCustomReadSpeedListBinding by lazy {
         FragmentCustomReadSpeedListBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so ShowTypeDialogFragment and this sheet share one instance.
     */
    val viewModel by activityViewModels<CustomReadHearViewModel>()
    val adapter by lazy { CustomReadSpeedListAdapter() }
    override fun getTheme(): Int {
       return R.style.TransparentBottomSheetDialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.b.let {
            it.adapter = adapter
            // A tapped row sets, saves and applies the speed (SwitchListener kind 28).
            adapter.setOnItemClickListener { a, v, position -> SwitchListener(this, adapter, 28).onItemClick(a, v, position) }
            it.addDividerDecorator(it.context)
        }
        binding.c.setOnClickListener {
            dismiss()
        }
        // Tied to viewLifecycleOwner so the observer goes away with the view; LiveData delivers
        // its current value on registration, so an existing settings value fills the list at once.
        viewModel.settings.observe(viewLifecycleOwner) { settings ->
            // The options carry the selection flags, so the current speed's row shows as checked.
            adapter.submitList(settings.options.newSpeedList)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
