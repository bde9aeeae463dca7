package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** Stage of a message that is being sent. */
enum class SendState {
    SENDING,
    END
}
