package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import app.media.AudioPlayer

/**
 * type 0 drives the AI audio label, other types the user's own recording label.
 */
class PlaybackControllerImpl(
    val fragment: CustomReadScoringFragment,
    val type: Int
) : AudioPlayer {
    override fun onStart() {}
    /**
     * Stopping, starting playback and a retry query all reset the label to inactive.
     */
    override fun onStop() = highlightCurrent()
    override fun onPlayStart() = highlightCurrent()
    override fun onPause() {}
    /**
     * Type 0 is tied to the tvAi label, any other type to tvMine.
     */
    override fun showResult() = when (type) {
        0 -> fragment.setWordActive(fragment.binding.tvAi)
        else -> fragment.setWordActive(fragment.binding.tvMine)
    }
    override fun resetScoring() {
        when (type) {
            0 -> {
                app.collections.j0_2.i()
                fragment.setWordActive(fragment.binding.tvAi)
            }
            else -> app.collections.j0_2.i()
        }
    }
    /**
     * Always reports that no retry happens, after clearing the label highlight.
     */
    override fun canRetry(): Boolean {
        highlightCurrent()
        return false
    }
    override fun highlightCurrent() = when (type) {
        0 -> fragment.setWordInactive(fragment.binding.tvAi)
        else -> fragment.setWordInactive(fragment.binding.tvMine)
    }
}
