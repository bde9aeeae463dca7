/*
 * Describes a text label whose colors are strings, one for light theme and one for dark, read by
 * Gson and Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Tag(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color_light")
    val textColorLight: String,
    @SerializedName("text_color_dark")
    val textColorDark: String
) : Parcelable
