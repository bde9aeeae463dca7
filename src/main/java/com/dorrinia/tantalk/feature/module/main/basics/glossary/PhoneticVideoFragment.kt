/*
 * A full-screen dialog that plays a phonetic demonstration video and lets the user replay the
 * phonetic's sound. The video URL, the sound URL and the suggestion text come from the arguments;
 * each is read lazily and defaults to an empty string. An ExoPlayer is built in onViewCreated and
 * released in onDestroyView. onPause pauses the video, cancels the replay job and tears down the
 * shared AudioPlayerManager state.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseFullScreenDialogFragment
import com.dorrinia.tantalk.databinding.FragmentPhoneticVideoBinding
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity

class PhoneticVideoFragment : BaseFullScreenDialogFragment() {

    /**
     * Inflated once on first use and returned as the root from onCreateView.
     */
    val binding by lazy { FragmentPhoneticVideoBinding.inflate(layoutInflater) }

    val audioPlayer = PlayAudioUseCase()
    private lateinit var player: ExoPlayer

    private val videoUrl by lazy { arguments?.getString("KEY_VIDEO_URL").orEmpty() }
    private val suggestion by lazy { arguments?.getString("KEY_SUGGESTIONS").orEmpty() }
    val soundUrl by lazy { arguments?.getString("KEY_PHONETIC_URL").orEmpty() }
    var playbackJob: Job? = null

    override fun getTheme(): Int = R.style.DimBackgroundDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The check covers a view that is destroyed before onViewCreated has assigned player.
        if (::player.isInitialized) {
            player.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized && player.isPlaying) {
            player.pause()
        }
        playbackJob?.cancel()
        playbackJob = null
        // This also releases the shared player and clears both the listener and the player, so no
        // shared playback state survives the pause.
        AudioPlayerManager.apply {
            audioId = null
            timer?.cancel()
            timer = null
            listener?.onStop()
            listener = null
            player?.release()
            player = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mediaItem = MediaItem.fromUri(videoUrl)
        player = ExoPlayer.Builder(requireContext()).build().also { player ->
            binding.playerView.player = player
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
        }
        binding.suggestionText.text = suggestion
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
        binding.replayButton.setOnClickListener {
            // 播放音标音频
            playbackJob?.cancel()
            // The job runs on the view lifecycle scope, so it is cancelled when the view is
            // destroyed. Any earlier job is cancelled first, which stops repeated taps from
            // stacking playbacks.
            playbackJob = viewLifecycleOwner.lifecycleScope.launch {
                // Plays the phonetic sound from soundUrl.
                val activity = activity as? AppCompatActivity ?: return@launch
                audioPlayer.playAudio(activity, soundUrl, audioId = soundUrl)
            }
        }
    }
}
