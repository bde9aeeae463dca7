/*
 * Generic Gson envelope pairing a typed data payload with an error list and a success flag.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("errors")
    val errs: List<NetworkError>,
    @SerializedName("success") val success: Boolean,
)
