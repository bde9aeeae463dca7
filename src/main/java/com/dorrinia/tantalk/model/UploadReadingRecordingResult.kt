/*
 * Gson model of a reading-recording upload response; unlike UploadRecordingResult, user_id and
 * score arrive as strings, and it adds a check-in flag.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UploadReadingRecordingResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("sentence_id")
    val sentenceId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("input")
    val input: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("score_info")
    val scoreInfo: ScoreInfo,
    @SerializedName("is_checkin_capable")
    val isCheckInCapable: Boolean
)
