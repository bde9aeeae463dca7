/*
 * Starts the selected item once its audio has loaded: it marks the item started, redraws its row,
 * prepares the loaded URL, seeks to the saved progress fraction of the duration, then ticks. The
 * status must be an AudioLoadSuccess, or the cast throws.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ReadingDetailMarker
import kotlin.math.round

suspend fun CorrectedAmReadingFragment.startPlayback(
    status: ReadingDetailMarker
) {
    selectedItem().playStatus = PlaybackState.STARTED
    adapter.notifyItemChanged(selectedItem().position)

    prepareAndPlay((status as AudioLoadSuccess).audioUrl)
    player.seekTo(
        round(selectedItem().playingProgress * player.duration).toInt()
    )
    tick()
}
