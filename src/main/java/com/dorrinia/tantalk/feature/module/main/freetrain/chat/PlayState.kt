package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** Playback state of a message's or sentence's audio. */
enum class PlayState {
    LOADING,
    START,
    END
}
