/*
 * Pairs a sentence with the spans inside it that carry a light or heavy stress type, read from
 * JSON by Gson.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

// 发音类型标注
data class RhythmsMarker(
    @SerializedName("text")
    val text: String,
    @SerializedName("rhythms")
    val rhythms: List<Rhythm>,
) {
    data class Rhythm(
        @SerializedName("text")
        val text: String,
        @SerializedName("type")
        val type: RhythmsType,
        @SerializedName("occurrence")
        val occurrence: Int,// 用于区分该字符串是第几次出现
    )
}
