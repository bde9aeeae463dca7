package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/**
 * Resumes at the saved fraction; progress 0.5 with duration 8000 ms seeks to 4000 ms.
 */
suspend fun AmReadingDetailActivity.startPlayback(status: ReadingDetailMarker) {
    val playingItem = viewModel().playingItem
    playingItem.playStatus = PlaybackState.STARTED
    prepareForPlayback()
    // Throws ClassCastException if status is not AudioLoadSuccess.
    AmReadingDetailActivity.playAudio(this, (status as AudioLoadSuccess).audioUrl)
    mediaPlayer.seekTo(Math.rint((viewModel().playingItem.playingProgress * mediaPlayer.duration).toDouble()).toFloat().toInt())
    refreshPlayback()
}
