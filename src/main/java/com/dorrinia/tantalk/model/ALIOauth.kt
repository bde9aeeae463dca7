/*
 * Gson model that reads the JSON keys "type" and "appid" as two strings.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ALIOauth (
    @SerializedName("type")
    val type: String,
    @SerializedName("appid")
    val appId: String
)
