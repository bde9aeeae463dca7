/*
 * Plays another sentence from its start: it moves the selected item to position, zeroes its
 * progress, marks it started, redraws that row, prepares the URL, then ticks.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState

suspend fun CorrectedAmReadingFragment.playPosition(
    audioUrl: String,
    position: Int
) {
    selectedItem().position = position
    selectedItem().playingProgress = .0f
    selectedItem().playStatus = PlaybackState.STARTED
    adapter.notifyItemChanged(selectedItem().position)
    prepareAndPlay(audioUrl)
    tick()
}
