/*
 * Holds the single "info" string that Gson reads from the JSON response.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchAlipayAuthResult(
    @SerializedName("info") val info: String,
)
