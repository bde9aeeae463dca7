/*
 * Mutable playback state for one list position; progress and childPosition default to zero.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

data class PlayingItem(
    var position: Int, var playStatus: PlaybackState,
    var playingProgress: Float = 0f,
    var childPosition: Int = 0
)
