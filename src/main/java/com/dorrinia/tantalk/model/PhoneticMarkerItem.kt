/*
 * A word, its index and its phonetic transcription, mapped from JSON fields.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PhoneticMarkerItem(
    @SerializedName("index")
    val index: Int,
    @SerializedName("word")
    val word: String,
    // 单词的音标
    @SerializedName("word_phonetics")
    val wordPhonetics: String,
)
