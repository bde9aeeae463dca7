/*
 * A bottom-sheet dialog shows three evaluation pages (grammar, pronunciation, polish) in a
 * ViewPager2. A radio group, built at runtime, is the only way to change pages. Each button's
 * position matches a page index in PagerAdapter.types, so one index both selects the page and sets
 * the shared activity-scoped EvaluateViewModel.evaluateType. That value also decides which page
 * and button are selected when the dialog opens. Dismissing the dialog clears and stops the global
 * AudioPlayerManager state, so no audio outlives the sheet.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentEvaluateDialogBinding
import app.media.AudioPlayerManager

class EvaluateDialogFragment : BaseBottomDialogFragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    val binding by lazy { FragmentEvaluateDialogBinding.inflate(layoutInflater) }

    private val viewModel by activityViewModels<EvaluateViewModel>()

    /**
     * The order of addPage calls sets both the page positions and the radio button order, because
     * the buttons are built by iterating types.
     */
    private val pagerAdapter by lazy {
        PagerAdapter(this).apply {
            addPage(EvaluateGrammarFragment(), EvaluateType.GRAMMAR)
            addPage(EvaluatePronounceFragment(), EvaluateType.PRONOUNCE)
            addPage(EvaluatePolishFragment(), EvaluateType.POLISH)
        }
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * AudioPlayerManager is process-wide state, so playback started from any page is cancelled
     * here, and its listener is told to stop.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }

    override fun isCanceledOnTouchOutside() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swiping is disabled, so pages change only through the radio group listener, which keeps
        // viewModel.evaluateType in step with the visible page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        binding.radioGroup.removeAllViews()

        // This is -1 if evaluateType is not among the added types; then no radio button starts
        // checked.
        val currentPosition = pagerAdapter.types.indexOf(viewModel.evaluateType)
        pagerAdapter.types.forEachIndexed { index, item ->
            val label = when (item) {
                EvaluateType.GRAMMAR -> getString(R.string.label_grammar)
                EvaluateType.PRONOUNCE -> getString(R.string.label_pronounce)
                EvaluateType.POLISH -> getString(R.string.label_polish)
            }
            val radio = LayoutInflater.from(context)
                .inflate(R.layout.rb_evaluate, binding.radioGroup, false) as RadioButton

            // Each button needs a distinct id so the RadioGroup can keep only one checked and the
            // listener can resolve checkedId back to a view.
            radio.id = View.generateViewId()
            radio.text = label

            // The checked state is set before the change listener is registered further down, so
            // this initial selection does not write back to the view model.
            radio.isChecked = currentPosition == index

            binding.radioGroup.addView(radio)
        }
        // Posting defers the page change until after onViewCreated returns and the adapter has
        // been attached.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(currentPosition)
        }
        // Besides dismissing the dialog, this also sends a back press to the host activity's
        // dispatcher.
        binding.confirmButton.setOnClickListener {
            dismiss()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The child index equals the page index because the buttons were added in types order; a
        // negative index (view not found) is ignored.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            if (index >= 0) {
                binding.viewPager.currentItem = index
                viewModel.evaluateType = pagerAdapter.types[index]
            }
        }
    }

    /**
     * It holds prebuilt fragment instances, and createFragment hands back the same instance for a
     * given position.
     */
    private class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val fragments = ArrayList<Fragment>()
        val types = ArrayList<EvaluateType>()

        fun addPage(fragment: Fragment, type: EvaluateType) {
            fragments.add(fragment)
            types.add(type)
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

    }

}
