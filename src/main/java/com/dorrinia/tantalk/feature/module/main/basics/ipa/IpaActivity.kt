/*
 * Shows the IPA pronunciation screen: a toolbar titled from a bundled JSON resource, a video
 * player for the selected section, and an observer on the view model's status. The ExoPlayer is
 * created in initParams and released in onDestroy. onPause and onDestroy check isInitialized
 * before touching it. The selected SectionItem and the playback position are saved in the instance
 * bundle. On recreation they are restored before the player is prepared.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBinding
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.media.AudioPlayerManager
import app.media.fromJson
import com.blankj.utilcode.util.ResourceUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.databinding.ActivityIpaBinding
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.SectionItem
import com.dorrinia.tantalk.model.SpellingHomePageItem

class IpaActivity : BaseVBActivity<ActivityIpaBinding>() {
    lateinit var player: ExoPlayer

    /**
     * Lazy, so createBinding and every other use share one inflated instance.
     */
    val binding: ActivityIpaBinding by lazy { ActivityIpaBinding.inflate(layoutInflater) }
    override fun createBinding(): ViewBinding = binding

    @get:JvmName("viewModel")
    val viewModel: IpaViewModel by viewModels()

    lateinit var placeHolder: PlaceHolder
    override fun getViewModel(): IpaViewModel = viewModel

    private val sectionLazy by lazy {
        ResourceUtils.readRaw2String(R.raw.ipa_section).fromJson<List<SectionItem>>().orEmpty()
    }
    val spellingItem: SpellingHomePageItem by lazy {
        // The !! throws if the raw JSON doesn't parse into a SpellingHomePageItem. It is read on
        // first access, in initViews.
        ResourceUtils.readRaw2String(R.raw.ipa).fromJson<SpellingHomePageItem>()!!
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::player.isInitialized) {
            player.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::player.isInitialized) {
            if (player.isPlaying) {
                player.pause()
            }
        }
        // Also stops the shared AudioPlayerManager, so neither player keeps sounding once the
        // screen is paused.
        AudioPlayerManager.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentItem = viewModel.currentItem
        // Both keys are written only when an item is selected. initParams reads currentPos only
        // when playingItem is present.
        if (currentItem != null) {
            outState.putLong("currentPos", player.currentPosition)
            outState.putParcelable("playingItem", currentItem)
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // Uses a larger dimension on XL screens. getDimension returns pixels, hence
        // COMPLEX_UNIT_PX.
        binding.tvSuggestion.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(
                if (ScreenType.type == ScreenType.XL) R.dimen.font_15 else R.dimen.font_13
            )
        )

        placeHolder = PlaceHolder(binding.placeHolder)
        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player

        // Restores only when an item was saved: set it on the view model, show the player, then
        // set media, seek and prepare.
        savedInstanceState?.let { state ->
            val savedItem = BundleCompat.getParcelable(state, "playingItem", SectionItem::class.java)
            if (savedItem != null) {
                val pos = state.getLong("currentPos")
                viewModel.currentItem = savedItem
                binding.layoutPlayer.visibility = View.VISIBLE
                binding.tvSuggestion.text = savedItem.suggestion

                val mediaItem = MediaItem.fromUri(savedItem.videoUrl)
                player.setMediaItem(mediaItem)
                // Seeking before prepare means buffering starts at the saved position rather than
                // at zero.
                player.seekTo(pos)
                player.prepare()
            }
        }

        viewModel.status.observe(this, FunctionObserver(androidx.room.CallbackDispatcher(this, 11), 6))
    }

    override fun initViews() {
        // One listener class serves both back (0) and title (1), told apart by the second
        // argument.
        binding.toolbar.ivBack.setOnClickListener(IpaClickListener(this, 0))
        binding.toolbar.tvTitle.apply {
            compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.spacing_6)
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_info,
                0,
            )
            text = spellingItem.title
            setOnClickListener(IpaClickListener(this@IpaActivity, 1))
        }
    }
}
