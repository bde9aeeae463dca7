/*
 * Gson-mapped response that groups phonics entries into titled classes. Each entry pairs a letter
 * with its phonetic symbols and a video URL.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchPhonicsResult(
    @SerializedName("list")
    val list: List<PhonicsClass>
) {
    data class PhonicsClass(
        @SerializedName("title")
        val title: String,
        @SerializedName("items")
        val items: List<Item>
    ) {
        data class Item(
            @SerializedName("letter")
            val letter: String,
            @SerializedName("phonetic_symbols")
            val phoneticSymbols: String,
            @SerializedName("video_url")
            val videoUrl: String,
            var isSelect : Boolean = false
        )
    }
}
