/*
 * Shows phonics categories as pager pages, with one ExoPlayer that plays the selected category's
 * video. The view model's result events drive the placeholder through loading, empty and failed
 * states. On success, one page and one title are built per category, and the video of the category
 * at the INDEX extra starts. UpdateVideo events swap the playing video. The player is built in
 * initData, paused in onPause and released in onDestroy.
 */
package com.dorrinia.tantalk.feature.module.main.basics.phonics

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityPhonicsBinding
import com.dorrinia.tantalk.model.PlaceHolder

class PhonicsActivity : BaseVBActivity<ActivityPhonicsBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var placeHolder: PlaceHolder? = null

    private val viewModel: PhonicsViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    private val binding: ActivityPhonicsBinding by lazy {
        ActivityPhonicsBinding.inflate(layoutInflater)
    }

    /**
     * Created in initData and released in onDestroy, so it stays null until the data setup runs.
     */
    private var player: ExoPlayer? = null

    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(this) }

    private val tabSpacing by lazy { resources.getDimensionPixelSize(R.dimen.spacing_12) }

    private val verticalSpacing by lazy { resources.getDimensionPixelSize(R.dimen.spacing_16) }

    private val horizontalSpacing by lazy { resources.getDimensionPixelSize(R.dimen.spacing_16) }

    private val title by lazy { intent.getStringExtra("KEY_TITLE") ?: "" }

    /**
     * Returns prebuilt fragments instead of creating them on demand, and titles is kept
     * index-aligned with fragments.
     */
    class PagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        val fragments = ArrayList<PhonicsFragment>()
        val titles = ArrayList<String>()

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun createViewModel(): PhonicsViewModel = viewModel

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a player that is actually playing, leaving an idle or buffering player
        // alone.
        player?.takeIf { it.isPlaying }?.pause()
    }

    override fun getViewBinding(): ActivityPhonicsBinding = binding

    override fun initData(savedInstanceState: Bundle?) {

        // Created before the observer is registered, because every event branch reports through
        // it.
        placeHolder = PlaceHolder(binding.placeHolder)

        // Built and attached to the player view before observing, so a Success or UpdateVideo
        // event always finds a player.
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
        }

        viewModel.result.observe(this) { event ->
            when (event) {
                is PhonicsEvent.Processing -> placeHolder?.showLoader()
                is PhonicsEvent.Empty -> placeHolder?.showEmpty()
                is PhonicsEvent.LoadFailed -> placeHolder?.showFailed(event.message?.getString(this))
                is PhonicsEvent.Success -> {
                    placeHolder?.showSuccess()
                    // With INDEX 2 and four categories, four pages are created, each given (index,
                    // 2), and only category 2's video is loaded. An INDEX outside the list starts
                    // no video.
                    val pos = intent.getIntExtra("INDEX", DEFAULT_INDEX)
                    event.items.forEachIndexed { index, phonicsClass ->

                        pagerAdapter.fragments.add(PhonicsFragment.newInstance(index, pos))
                        pagerAdapter.titles.add(phonicsClass.category)

                        if (index == pos) {
                            player?.run {
                                setMediaItem(MediaItem.fromUri(phonicsClass.videoUrl))
                                prepare()
                                playWhenReady = true
                            }
                        }
                    }

                    // Called once after all pages and titles are appended, so the pager sees the
                    // full list in one update.
                    pagerAdapter.notifyDataSetChanged()
                }
                is PhonicsEvent.UpdateVideo -> {
                    player?.run {
                        // Replaces the current media item and starts playback as soon as
                        // preparation completes.
                        setMediaItem(MediaItem.fromUri(event.videoUrl))
                        prepare()
                        playWhenReady = true
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.toolbar.run {
            backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            titleView.compoundDrawablePadding = titleView.resources.getDimensionPixelSize(R.dimen.spacing_6)
            // Puts an info icon at the end of the title, spaced by the 6-unit padding set just
            // above.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0)
            titleView.text = title
            titleView.setOnClickListener {
                // Reads resultLiveData rather than result. Taps do nothing until it holds a value,
                // and the sheet opens at the same INDEX the activity used.
                val playlist = viewModel.resultLiveData.value ?: return@setOnClickListener
                val pos = intent.getIntExtra("INDEX", DEFAULT_INDEX)
                PhonicsVideoModalSheet
                    .newInstance(playlist, pos)
                    .show(supportFragmentManager, "")
            }
        }
    }
}
