/*
 * Shows the spelling screen: a back icon, a title with an info icon, and an ExoPlayer in a panel
 * that appears once a letter is played. The player is built and attached to playerView in
 * initParams, paused in onPause and released in onDestroy; the isInitialized checks cover those
 * callbacks running before initParams. On recreation the selected letter and playback position
 * come back from the saved Bundle, and playback is prepared at that position. playAudio reveals
 * the panel and starts a new video.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import androidx.room.CallbackDispatcher
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySpellingBinding
import com.dorrinia.tantalk.model.FetchSpellingsResult

class SpellingActivity : BaseVBActivity<ActivitySpellingBinding>() {

    lateinit var player: ExoPlayer

    val binding by lazy { ActivitySpellingBinding.inflate(layoutInflater) }

    val viewModel by viewModels<SpellingViewModel>()

    /**
     * Empty string when the launching intent has no KEY_TITLE extra.
     */
    val infoText: String by lazy { intent.getStringExtra("KEY_TITLE").orEmpty() }

    override fun getViewModel(): ViewModel = viewModel

    override fun createBinding(): ViewBinding = binding

    /**
     * Both lazies call SpellingActivityProvider on first access and cast the result, so selector 0
     * must yield a PlaceHolder and 3 a PagerAdapter.
     */
    val placeHolder by lazy { SpellingActivityProvider(this, 0).invoke() as PlaceHolder }

    val pagerAdapter by lazy { SpellingActivityProvider(this, 3).invoke() as PagerAdapter }

    override fun initViews() = with(binding) {
        // The int passed to SpellingClickListener picks the action: 0 for the back icon, 1 for the
        // title.
        ivBack.setOnClickListener(SpellingClickListener(this@SpellingActivity, 0))

        val tvTitle = tvTitle
        // Spacing between the title text and the info icon set to its right on the next line.
        tvTitle.setCompoundDrawablePadding(tvTitle.resources.getDimensionPixelSize(R.dimen.spacing_6))
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0)
        tvTitle.text = infoText
        tvTitle.setOnClickListener(SpellingClickListener(this@SpellingActivity, 1))
    }

    override fun initParams(savedInstanceState: Bundle?) {
        player = ExoPlayer.Builder(this).build()

        val playerView = binding.playerView
        playerView.player = player

        var position = 0L
        if (savedInstanceState != null) {
            // getLong returns 0 when the key is absent.
            position = savedInstanceState.getLong("currentPos")
            val selectedLetter = BundleCompat.getParcelable(savedInstanceState, "playingLetter",
                FetchSpellingsResult.Spelling.Letter::class.java)
            // The letter is stored in onSaveInstanceState only when one was selected, so a null
            // here leaves the panel hidden.
            if (selectedLetter != null) {
                viewModel.selectedLetter = selectedLetter

                binding.playerViewParent.visibility = View.VISIBLE
                player.setMediaItem(MediaItem.fromUri(selectedLetter.videoUrl))
                player.seekTo(position)
                // Unlike playAudio, play() is not called, so restored video is prepared but not
                // started here.
                player.prepare()
            }
        }

        // Loading, failure and the tab pages are handled by the shared dispatcher.
        viewModel.status.observe(this) { CallbackDispatcher(this, 13).invoke(it) }
    }

    /**
     * Plays the selected letter's video in the player panel.
     */
    fun playAudio(videoUrl: String) {
        binding.playerViewParent.visibility = View.VISIBLE
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        player.prepare()
        player.play()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Position and letter are written together, only while a letter is selected, so a restore
        // never reads one without the other.
        viewModel.selectedLetter?.let {
            outState.putLong("currentPos", player.currentPosition)
            outState.putParcelable("playingLetter", it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing only when playing avoids a call on a player that was never built or is already
        // paused.
        if (::player.isInitialized && player.isPlaying) {
            player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) {
            player.release()
        }
    }

}
