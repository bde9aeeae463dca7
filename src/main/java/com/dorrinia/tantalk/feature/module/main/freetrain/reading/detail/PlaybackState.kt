package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/** Playback state of a reading recording's audio; RemediationFragment.togglePlayback switches on the ordinals. */
enum class PlaybackState {
    IDLE,
    STARTED,
    PAUSED,
    COMPLETED,
    LOADING
}
