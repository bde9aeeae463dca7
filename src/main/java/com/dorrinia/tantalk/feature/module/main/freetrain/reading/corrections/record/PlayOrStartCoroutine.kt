/*
 * Resumes or switches the current reading: it marks the reading started, redraws its row, prepares
 * the new URL when isChange is true and otherwise resumes the player, then seeks to progress ×
 * duration (0.25 × 40000 ms gives 10000).
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import kotlin.math.round

suspend fun CorrectedAmReadingFragment.playOrStart(
    isChange: Boolean,
    audioUrl: String
) {
    currentReadingState.playStatus = PlaybackState.STARTED
    adapter.notifyItemChanged(currentReadingState.position)

    if (isChange) {
        prepareAndPlay(audioUrl)
    } else {
        player.start()
    }
    player.seekTo(round(currentReadingState.playingProgress * player.duration).toInt())
    postTick()
}
