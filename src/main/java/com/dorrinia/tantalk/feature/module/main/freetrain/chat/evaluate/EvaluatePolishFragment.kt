/*
 * Shows the AI message that came before the user's turn and the user's own message, each with its
 * label highlighted and its text sized for the screen type, above a two-tab pager of polish pages
 * for everyday and business wording. Swiping is turned off, so pages change only through the tabs
 * attached by TabLayoutMediator. Tabs are added only while the adapter's fragment list is empty,
 * so a view rebuilt on the same fragment instance reuses them. onPause stops the view model's
 * playback and resets the shared AudioPlayerManager state.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.AudioPlayerManager
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentEvaluatePolishBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import com.dorrinia.tantalk.model.ScreenType

class EvaluatePolishFragment : Fragment() {

    val binding by lazy { PolishFragmentLazyInit(this, 0)() as FragmentEvaluatePolishBinding }

    private val viewModel: EvaluateViewModel by activityViewModels()

    val adapter by lazy { PolishFragmentLazyInit(this, 1)() as PolishFragmentStateAdapter }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // XL screens get spacing_18 and all others get spacing_16; both text views use the same
        // size.
        val textSize =
            if (ScreenType.type == ScreenType.XL) R.dimen.spacing_18 else R.dimen.spacing_16
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; with no context, both views keep
        // their layout size.
        context?.resources?.getDimension(textSize)
            ?.let { baseTextSize ->
                binding.tvAbove.let { textView ->
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize)
                }
                binding.tvOriginal.let { textView ->
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize)
                }
            }
        // A null content becomes an empty string, so the format still fills in. The `?: return`
        // leaves onViewCreated entirely, skipping the pager setup as well.
        val aboveText = SpannableStringBuilder(
            getString(
                R.string.format_above,
                viewModel.aboveMessage.content ?: ""
            )
        ).also { it.highlightMatches(binding.tvAbove.context ?: return, getString(R.string.label_above)) }
        binding.tvAbove.text = aboveText

        val originalText = SpannableStringBuilder(
            getString(
                R.string.format_original,
                viewModel.chatMessage.content ?: ""
            )
        ).also { it.highlightMatches(binding.tvOriginal.context ?: return, getString(R.string.label_original)) }
        binding.tvOriginal.text = originalText
        binding.viewPager.let {
            // Swiping is turned off, so the page changes only when a tab is selected.
            it.isUserInputEnabled = false
            // With two tabs, a limit of 1 keeps the other tab's page alive.
            it.offscreenPageLimit = 1
            it.adapter = adapter
        }
        // Guards against adding the two tabs a second time when the view is rebuilt but the
        // adapter is kept.
        if (adapter.fragments.isEmpty()) {
            addPolishTab(PolishType.Everyday, getString(R.string.label_everyday_speaking))
            addPolishTab(PolishType.Business, getString(R.string.label_business_formal))
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager, PolishTabStrategy(this)).attach()
    }

    /**
     * Holds ready-made page instances: createFragment returns the stored instance rather than
     * building a new one. titles[i] names fragments[i].
     */
    class PolishFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        val fragments =
            arrayListOf<Fragment>()

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {

            return fragments[position]
        }

        val titles = arrayListOf<String>()

    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPlayback()
        // Stop any audio still playing when leaving the page
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }

    /**
     * Appends the page and its title at the same index, keeping the two lists aligned; the type
     * reaches the page under "key_type".
     */
    private fun addPolishTab(type: PolishType, title: String) {
        val fragment = PolishFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("key_type", type)
        }
        fragment.viewModelFactory = PolishTabStrategy(this)
        adapter.run {
            fragments.add(fragment)
            titles.add(title)
        }
    }
}
