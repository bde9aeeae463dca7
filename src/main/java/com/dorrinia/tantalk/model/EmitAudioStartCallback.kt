/*
 * Holds a reply parsed by Gson, with a string status and an optional error carrying a numeric
 * status, a code and a message.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class EmitAudioStartCallback(
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: Error?
) {
    data class Error(
        @SerializedName("status")
        val status: Int,
        @SerializedName("code")
        val code: String,
        @SerializedName("msg")
        val msg: String
    )
}
