/*
 * Same as playAtPosition but leaves position unchanged: resets progress, marks STARTED, prepares,
 * plays and refreshes.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

suspend fun AmReadingDetailActivity.playAudioFromStart(audioUrl: String) {
    val playingItem = viewModel().playingItem
    playingItem.playStatus = PlaybackState.STARTED
    playingItem.playingProgress = 0f
    prepareForPlayback()
    AmReadingDetailActivity.playAudio(this, audioUrl)
    refreshPlayback()
}
