/*
 * Gson request body for sending an event under the snake-case keys shown.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * Omitted value becomes null and omitted extra an empty string.
 */
data class SendEventsBody(
    @SerializedName("type")
    val type: MessageFeedbackType,
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("extra")
    val extra: String = ""
)
