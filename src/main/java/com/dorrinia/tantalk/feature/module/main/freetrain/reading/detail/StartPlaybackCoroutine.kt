/*
 * Resumes playback of loaded audio from the saved progress fraction.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

suspend fun AmReadingDetailActivity.startPlayback(status: ReadingDetailMarker) {
    val playingItem = viewModel.playerState
    playingItem.playStatus = PlaybackState.STARTED
    updatePlaybackControls()
    // status must be an AudioLoadSuccess, or the cast throws.
    loadAndPlay((status as AudioLoadSuccess).audioUrl)
    // Progress is a fraction of the duration; for example, 0.25 of 8000 ms seeks to 2000 ms.
    mediaPlayer.seekTo(Math.rint((viewModel.playerState.playingProgress * mediaPlayer.duration).toDouble()).toFloat().toInt())
    startProgressUpdates()
}
