/*
 * Gson request body asking for spoken sentences under one tag, paged by offset and limit.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchSpokenSentenceBody(
    @SerializedName("tag")
    val tag: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int
)
