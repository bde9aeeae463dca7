package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.Date

/** One corrected recording in the corrections list, with its score and who liked or corrected it. */
data class CorrectedSentence(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_avatar")
    val userAvatar: String?,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_plus")
    val userPlus: String,
    @SerializedName("cumulative_days")
    val cumulativeDays: Int,
    @SerializedName("record_url")
    val recordUrl: String,
    @SerializedName("score_info")
    val scoreInfo: ScoreInfo,
    @SerializedName("created_time")
    val createdTime: Date,
    @SerializedName("thumbs_up_name")
    val thumbsUpNames: List<String>,
    @SerializedName("thumbs_up_num")
    val thumbsUpNum: Int,
    @SerializedName("correction_names")
    val correctionNames: List<String>,
) {
    // Shown like SentenceRecord.getThumbsNum: 1000 and up in thousands ("12.5k").
    val thumbsNum: String
        get() = if (thumbsUpNum >= 1000) {
            "${DecimalFormat("00.0").format(thumbsUpNum / 1000f)}k"
        } else {
            thumbsUpNum.toString()
        }
}
