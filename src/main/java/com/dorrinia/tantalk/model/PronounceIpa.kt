/*
 * Parcelable pronunciation entry that Gson fills from snake_case JSON keys such as audio_url, so
 * it can pass between Android components.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PronounceIpa(
    @SerializedName("pronounce")
    val pronounce: String,
    @SerializedName("audio_url")
    val audioUrl: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("suggestion")
    val suggestion: String
) : Parcelable
