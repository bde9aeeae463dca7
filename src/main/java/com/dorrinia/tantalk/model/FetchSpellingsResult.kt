/*
 * Spelling-rule response parsed by Gson: a "list" of titled groups, each group's "items" array
 * becoming its Letter entries.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 音标发音规则
 */
data class FetchSpellingsResult(
    @SerializedName("list")
    val list: List<Spelling>
) {

    data class Spelling(
        @SerializedName("title")
        val title: String,
        @SerializedName("items")
        val letters: List<Letter>
    ) {

        @Parcelize
        data class Letter(
            @SerializedName("letter")
            val letter: String,
            @SerializedName("phonetic_symbols")
            val phoneticSymbols: String,
            @SerializedName("video_url")
            val videoUrl: String,
            var isSelect: Boolean = false
        ): Parcelable
    }
}
