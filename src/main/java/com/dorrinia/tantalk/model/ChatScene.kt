/*
 * Describes one chat scene as Gson reads it from snake_case JSON keys. It carries names and
 * descriptions, an order value, a tag and an icon URL, and Parcelize lets it be passed in a
 * Bundle.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatScene(
    @SerializedName("id")
    val id : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("order")
    val order : Int,
    @SerializedName("english_description")
    val englishDescription : String,
    @SerializedName("description")
    val description : String,
    @SerializedName("tag")
    val tag : String,
    @SerializedName("icon_url")
    val iconUrl : String
): Parcelable
