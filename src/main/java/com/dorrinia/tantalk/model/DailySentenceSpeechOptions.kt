/*
 * Gson model for daily-sentence speech choices: voice options under "voice_name" and speed options
 * under "speed", each item a Parcelize Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

data class DailySentenceSpeechOptions(
    @SerializedName("voice_name")
    val voiceNames: List<VoiceName>,
    @SerializedName("speed")
    val speeds: List<Speed>
) {
    /**
     * isSelect lacks SerializedName, so Gson reads it by its field name; being a var, it can be
     * toggled per item.
     */
    @Parcelize
    data class VoiceName(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("voice_url")
        val voiceUrl: String,
        var isSelect: Boolean
    ) : Parcelable

    @Parcelize
    data class Speed(
        @SerializedName("title")
        val title: String,
        @SerializedName("id")
        val id: String,

        var isSelect: Boolean
    ) : Parcelable
}
