/*
 * Gson reads a scene from JSON using its snake_case keys, and the scene can be passed between
 * Android components as a Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the parcel code from the constructor properties.
 */
@Parcelize
data class Scene(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
    @SerializedName("description") val description: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("icon_url") val iconUrl: String
) : Parcelable
