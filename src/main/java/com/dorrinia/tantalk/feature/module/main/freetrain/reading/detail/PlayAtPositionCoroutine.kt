/*
 * Restarts the shared playingItem at the given position with zero progress and STARTED status,
 * then prepares, plays the URL and refreshes.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

suspend fun AmReadingDetailActivity.playAtPosition(audioUrl: String, position: Int) {
    val playingItem = viewModel().playingItem
    playingItem.position = position
    playingItem.playingProgress = 0f
    playingItem.playStatus = PlaybackState.STARTED
    prepareForPlayback()
    AmReadingDetailActivity.playAudio(this, audioUrl)
    refreshPlayback()
}
