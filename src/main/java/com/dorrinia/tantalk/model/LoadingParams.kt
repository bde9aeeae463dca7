/*
 * Loading flag mapped by Gson, with optional content text.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class LoadingParams(
    @SerializedName("is_loading") val isLoading: Boolean,
    @SerializedName("content") val content: String?,
)
