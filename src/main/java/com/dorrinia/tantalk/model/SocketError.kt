/*
 * Socket error read by Gson; id is non-null, code and msg nullable.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SocketError(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String?,
    @SerializedName("msg")
    val msg: String?
)
