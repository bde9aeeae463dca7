/*
 * Response carrying a single string read from the JSON sw key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchSWResponse(
    @SerializedName("sw") val sw: String
)
