/*
 * Groups reading scenes under one tag, read by Gson from the JSON keys tag and list.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadSection(
    @SerializedName("tag") val tag: String,
    @SerializedName("list") val readScenes: List<ReadScene>
) : Parcelable
