package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** Translation state of a message. */
enum class TranslateState {
    NONE,
    TRANSLATING,
    TRANSLATED,
    FAILED
}
