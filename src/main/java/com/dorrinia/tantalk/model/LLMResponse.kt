/*
 * Holds reply content together with the ids of its request and response messages.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class LLMResponse(
    @SerializedName("request_message_id") val requestMessageId: String,
    @SerializedName("response_message_id") val responseMessageId: String,
    @SerializedName("content") val content: String
)
