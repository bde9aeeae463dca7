/*
 * Carries one API error entry parsed from a server error body, where only info may be missing.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class NetworkError(
    @SerializedName("info") val info: String?,
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: String
)
