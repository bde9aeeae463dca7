/*
 * Starts playback once a MediaPlayer finishes preparing, with type choosing which screen's player
 * is started. Types 0 and 1 only start the player, while type 2 and any other type first mark that
 * screen's state STARTED. Any type above 2 is treated as a RemediationFragment, so a mismatched
 * target throws ClassCastException.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.media.MediaPlayer
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment

class ExplorePreparedListener(
    private val target: Any,
    private val type: Int
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        when (type) {
            // Starts the player held by the screen rather than mp.
            0 -> {
                (target as ExploreMrrsFragment).mediaPlayer.start()
            }

            1 -> {
                (target as CorrectedAmReadingFragment).player.start()
            }

            2 -> {
                val activity = target as AmReadingDetailActivity
                activity.viewModel.playerState.playStatus = PlaybackState.STARTED
                activity.mediaPlayer.start()
            }

            else -> {
                val fragment = target as RemediationFragment
                fragment.vm.playbackProgress.playStatus = PlaybackState.STARTED
                fragment.player.start()
            }
        }
    }
}
