/*
 * Gson model whose "list" key holds an array of id and score entries.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class AiCallRatingList(
    @SerializedName("list")
    val list: List<RatingType>
) {
    /**
     * One entry of that list; Gson reads its score as an Int.
     */
    data class RatingType(
        @SerializedName("id")
        val id: String,
        @SerializedName("score")
        val score: Int
    )
}
