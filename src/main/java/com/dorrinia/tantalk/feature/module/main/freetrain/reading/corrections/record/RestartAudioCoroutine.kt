/*
 * Replays the selected item from zero, but redraws the row at the passed position and leaves the
 * selected item's own position unchanged.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState

suspend fun CorrectedAmReadingFragment.restartAudio(
    audioUrl: String,
    position: Int
) {
    selectedItem().playStatus = PlaybackState.STARTED
    selectedItem().playingProgress = 0f
    adapter.notifyItemChanged(position)
    prepareAndPlay(audioUrl)
    tick()
}
