/*
 * Gson model of a text-emit reply: the message id plus an optional error with a numeric status, a
 * code and a message.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class EmitTextCallback(
    @SerializedName("message_id") val messageId: String,
    @SerializedName("error") val error: Error?,
) {
    data class Error(
        @SerializedName("status") val status: Int,
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
    )
}
