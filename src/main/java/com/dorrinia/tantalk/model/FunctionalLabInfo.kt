/*
 * Describes one lab entry parsed by Gson, whose status is read as a FunctionalLabInfoStatus by
 * matching the JSON string to an enum constant name.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FunctionalLabInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("status")
    val status: FunctionalLabInfoStatus,
    @SerializedName("version")
    val version: String,
)
