package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** Kind of a chat row; the ordinal is the view type. */
enum class ChatMode {
    USER,
    AI,
    HELP
}
