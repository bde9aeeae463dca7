/*
 * Starts playing one child audio of a row from the beginning. It records the row and child
 * positions in the shared exploreState, marks it STARTED, rebinds that row, plays the URL, then
 * begins progress updates.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ExploreState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState

suspend fun playChild(fragment: ExploreAmReadingFragment, audioUrl: String, position: Int, childPosition: Int) {
    val exploreState: ExploreState = fragment.viewModel.exploreState
    exploreState.position = position
    exploreState.childPosition = childPosition
    exploreState.playingProgress = 0.0f
    exploreState.playStatus = PlaybackState.STARTED
    fragment.adapter.notifyItemChanged(exploreState.position)
    ExploreAmReadingFragment.playAudio(fragment, audioUrl)
    fragment.startProgressUpdates()
}
