/*
 * Gson builds these classes from a glossary JSON response using the @SerializedName keys, and
 * @Parcelize makes every level Parcelable so that a whole result or a single entry can be passed
 * between Android components.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchGlossaryResult(
    @SerializedName("words_num")
    val wordsNum: Int,
    @SerializedName("vocabulary_list")
    val glossaryList: List<Glossary>
) : Parcelable {

    @Parcelize
    data class Glossary(
        @SerializedName("id")
        val id: String,
        @SerializedName("word")
        val word: String,
        @SerializedName("hyphenation")
        val hyphenation: String?,
        @SerializedName("uk_audio_url")
        val ukAudioUrl: String,
        @SerializedName("us_audio_url")
        val usAudioUrl: String,
        @SerializedName("background_url")
        val backgroundUrl: String,
        @SerializedName("phonetic_uk")
        val phoneticUk: String,
        @SerializedName("phonetic_us")
        val phoneticUs: String,
        @SerializedName("phonetic_split_ipa_uk_list")
        val splitIpaUkPhoneticList: List<SplitPhonetic>,
        @SerializedName("phonetic_split_ipa_us_list")
        val splitIpaUsPhoneticList: List<SplitPhonetic>,
        @SerializedName("sentence_list")
        val sentenceList: List<Sentence>,
        var isFront: Boolean?
    ) : Parcelable {
        /**
         * One split piece of a phonetic transcription, with its own sound and video links and a
         * suggestion.
         */
        @Parcelize
        data class SplitPhonetic(
            @SerializedName("phonetic_split")
            val splitPhonetic: String,
            @SerializedName("sound_url")
            val soundUrl: String,
            @SerializedName("video_url")
            val videoUrl: String,
            @SerializedName("suggestion")
            val suggestion: String
        ) : Parcelable
    }
}
