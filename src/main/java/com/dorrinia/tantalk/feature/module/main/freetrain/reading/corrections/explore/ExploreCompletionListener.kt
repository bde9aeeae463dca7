/*
 * Reacts to a MediaPlayer finishing playback by marking the owning screen's playback state
 * COMPLETED. The type given at construction decides how target is cast and which screen is
 * updated. For types 0 and 1, progress goes back to zero, only the playing row is rebound, and
 * progress polling stops. Types 2 and 3 hand cleanup to the screen's own stopPlayback. Any other
 * type clears AudioPlayerManager's audio id and timer, then posts work to the activity's UI
 * thread. A target that does not match its type fails with ClassCastException.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import media.ActivityUiRunnable
import app.media.AudioPlayerManager

class ExploreCompletionListener(
    private val target: Any,
    private val type: Int
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        when (type) {
            0 -> {
                val fragment = target as ExploreMrrsFragment
                val state = fragment.viewModel.exploreState
                state.playStatus = PlaybackState.COMPLETED
                // Zeroing progress makes a replay of this row seek to 0, because the resume seek
                // multiplies this fraction by the duration.
                state.playingProgress = 0f
                fragment.contentAdapter.notifyItemChanged(state.position)
                fragment.stopProgressUpdates()
            }

            1 -> {
                val fragment = target as CorrectedAmReadingFragment
                val state = fragment.currentReadingState
                state.playStatus = PlaybackState.COMPLETED
                state.playingProgress = 0f
                fragment.adapter.notifyItemChanged(state.position)
                fragment.handler.removeCallbacksAndMessages(null)
            }

            2 -> {
                val activity = target as AmReadingDetailActivity
                activity.viewModel.playerState.playStatus = PlaybackState.COMPLETED
                activity.stopPlayback()
                // stopPlayback leaves COMPLETED controls as they were: the button shows play again.
                activity.updatePlaybackControls()
            }

            3 -> {
                val fragment = target as RemediationFragment
                fragment.vm.playbackProgress.playStatus = PlaybackState.COMPLETED
                fragment.stopPlayback()
            }

            else -> {
                AudioPlayerManager.audioId = null
                AudioPlayerManager.timer?.cancel()
                AudioPlayerManager.timer = null
                val activity = target as AppCompatActivity
                activity.runOnUiThread(ActivityUiRunnable(activity, 0))
            }
        }
    }
}
