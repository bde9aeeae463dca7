/*
 * Parcelable message mapped by Gson, with optional text and an audio reference.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveMessageInfo(
    @SerializedName("content") val content: String?,
    @SerializedName("audio") val audio: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("status") val status: String
) : Parcelable {
    /**
     * Only the exact uppercase "NORMAL" status matches.
     */
    fun isNormal() = status == "NORMAL"
    /**
     * Whitespace-only audio counts as none.
     */
    fun haveAudio() = audio.isNotBlank()
}
