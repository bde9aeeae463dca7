/*
 * Parcelable, Gson-mapped data for one section item: phonetic symbols, tips, a suggestion, and
 * video and sound URLs.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so items can be passed in a Bundle; isSelect has no
 * JSON key annotation and starts false.
 */
@Parcelize
data class SectionItem(
    @SerializedName("phonetic_symbols")
    val phoneticSymbols: String,
    @SerializedName("tips")
    val tips: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("phonetic_sound_url")
    val phoneticSoundUrl: String,
    @SerializedName("suggestion")
    val suggestion: String,
    var isSelect:Boolean = false
) : Parcelable
