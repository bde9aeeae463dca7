/*
 * Gson-mapped practice scoring result with sentence id, input text and ScoreInfo, plus a mutable,
 * unannotated isPlayResultSound flag.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PracticeISEResponse(
    @SerializedName("sentence_id")
    val sentenceId: String,
    @SerializedName("input")
    val input: String,
    @SerializedName("scoreInfo")
    val scoreInfo: ScoreInfo,
    var isPlayResultSound: Boolean,
)
