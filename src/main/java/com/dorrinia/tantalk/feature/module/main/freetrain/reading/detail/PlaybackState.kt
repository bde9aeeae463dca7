package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/** Playback state of a reading recording's audio. */
enum class PlaybackState {
    IDLE,
    LOADING,
    STARTED,
    PAUSED,
    COMPLETED
}
