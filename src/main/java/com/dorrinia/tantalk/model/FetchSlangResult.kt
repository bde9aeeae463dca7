/*
 * Parsed slang test response, read by Gson through each @SerializedName key: counts of all and
 * finished words, plus the "vocabulary_list" array as slangList.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 俚语发音技巧测试内容
 */
data class FetchSlangResult(
    @SerializedName("words_num")
    val wordsNum: Int,
    @SerializedName("finished_words_num")
    val finishedWordsNum: Int,
    @SerializedName("vocabulary_list")
    val slangList: List<Slang>
) {

    @Parcelize
    data class Slang(
        @SerializedName("id")
        val id: String,
        @SerializedName("word")
        val word: String,
        @SerializedName("uk_audio_url")
        val ukAudioUrl: String,
        @SerializedName("us_audio_url")
        val usAudioUrl: String,
        @SerializedName("background_url")
        val backgroundUrl: String,
        @SerializedName("sentence_list")
        val sentenceList: List<Sentence>,
        @SerializedName("mean")
        val mean: String,
        @SerializedName("literal_translation")
        val literalTranslation: String,
        @SerializedName("free_translation")
        val freeTranslation: String,
        @SerializedName("source")
        val source: String,
        @SerializedName("finished_num")
        val finishedNum: Int,
        var isFront: Boolean?
    ): Parcelable
}
