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
     * Stopping, the clip's end and an error all reset the label to inactive.
     */
    override fun onStop() = highlightCurrent()
    override fun onCompletion() = highlightCurrent()
    override fun onPause() {}
    /**
     * Type 0 is tied to the tvAi label, any other type to tvMine.
     */
    override fun onPrepared() = when (type) {
        0 -> fragment.setWordActive(fragment.binding.tvAi)
        else -> fragment.setWordActive(fragment.binding.tvMine)
    }
    override fun onResume() {
        when (type) {
            0 -> {
                app.collections.j0_2.i()
                fragment.setWordActive(fragment.binding.tvAi)
            }
            else -> app.collections.j0_2.i()
        }
    }
    /**
     * Always reports the error as not handled, after clearing the label highlight.
     */
    override fun onError(): Boolean {
        highlightCurrent()
        return false
    }
    fun highlightCurrent() = when (type) {
        0 -> fragment.setWordInactive(fragment.binding.tvAi)
        else -> fragment.setWordInactive(fragment.binding.tvMine)
    }
}
