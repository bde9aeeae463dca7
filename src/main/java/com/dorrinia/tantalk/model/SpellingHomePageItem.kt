/*
 * Home page item read by Gson and made Parcelable through Parcelize, so it can be passed in a
 * Bundle or Intent.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpellingHomePageItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("tag")
    val tag: Tag?,
    @SerializedName("info")
    val info: String,
    @SerializedName("icon_url")
    val iconUrl: String,
) : Parcelable
