/*
 * Marks the Explore row as STARTED and redraws it, then either loads the new URL through playAudio
 * or resumes the player, seeks back to the saved progress and restarts progress updates.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import kotlin.math.round

class PlaybackSeekCoroutine(
    private val fragment: ExploreAmReadingFragment,
    private val isChange: Boolean,
    private val audioUrl: String,
) {
    suspend operator fun invoke() {
        fragment.viewModel.exploreState.playStatus = PlaybackState.STARTED
        fragment.adapter.notifyItemChanged(fragment.viewModel.exploreState.position)
        if (isChange) fragment.playAudio(audioUrl) else fragment.mediaPlayer.start()
        // Scaling by duration treats playingProgress as a fraction. For example, 0.25 of a 200000
        // ms track seeks to 50000 ms.
        fragment.mediaPlayer.seekTo(
            round(fragment.viewModel.exploreState.playingProgress * fragment.mediaPlayer.duration).toInt()
        )
        fragment.startProgressUpdates()
    }
}
