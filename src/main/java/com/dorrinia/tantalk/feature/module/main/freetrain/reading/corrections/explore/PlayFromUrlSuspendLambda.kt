/*
 * Plays a row's audio from the start, marking exploreState STARTED with zero progress before
 * playback. exploreState.position is not written here; only the row passed in is rebound.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ExploreState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState

suspend fun playFromUrl(fragment: ExploreAmReadingFragment, audioUrl: String, position: Int) {
    val exploreState: ExploreState = fragment.viewModel.exploreState
    exploreState.playStatus = PlaybackState.STARTED
    exploreState.playingProgress = 0.0f
    fragment.adapter.notifyItemChanged(position)
    ExploreAmReadingFragment.playAudio(fragment, audioUrl)
    fragment.startProgressUpdates()
}
