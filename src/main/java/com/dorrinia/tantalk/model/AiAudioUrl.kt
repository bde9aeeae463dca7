/*
 * Parcelable Gson model that pairs a url string with the string under the JSON key "voice_name".
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiAudioUrl(
    @SerializedName("url")
    val url: String,
    @SerializedName("voice_name")
    val voiceName: String
): Parcelable
