package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** State of the chat's voice recording. */
enum class RecordState {
    IDLE,
    ERROR
}
