/*
 * Gson model that holds a token string and an integer duration read from JSON.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class AiCallAuth(
    @SerializedName("token")
    val token: String,
    @SerializedName("duration")
    val duration: Int
)
