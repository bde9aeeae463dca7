/*
 * Speech item read by Gson from JSON keys such as sub_title and video_url; isSelect has no JSON
 * key and holds local selection state, while videoUrl and tip stay mutable.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SpeechExplanation(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("word_example")
    val wordExample: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("sentence")
    val sentence: String,
    @SerializedName("video_url")
    var videoUrl: String,
    var isSelect: Boolean = false,
    /** Section tip; absent from the server's items unless sent. */
    @SerializedName("tip")
    var tip: String? = null,
)
