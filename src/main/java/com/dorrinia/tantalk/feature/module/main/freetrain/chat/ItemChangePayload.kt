package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/** Payloads of the chat list's partial rebinds. */
enum class ItemChangePayload {
    UPDATE_ITEM,
    SET_HELP_SUCCEEDED,
    SET_USER_SUCCEEDED
}
