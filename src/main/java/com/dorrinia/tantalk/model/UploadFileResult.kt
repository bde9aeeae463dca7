/*
 * Gson model of an upload reply, holding the returned file URL.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UploadFileResult(
    @SerializedName("url")
    val url: String
)
