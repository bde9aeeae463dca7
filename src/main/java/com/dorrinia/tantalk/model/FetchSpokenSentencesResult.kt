/*
 * Gson-mapped page of spoken scenes, with the overall total and whether scores exist, read from
 * the "list", "total" and "scores_is_exist" keys.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchSpokenSentencesResult(
    @SerializedName("total")
    val total: Int,
    @SerializedName("list")
    val spokenSceneList: List<SpokenScene>,
    @SerializedName("scores_is_exist")
    val isScoresExist: Boolean
)
