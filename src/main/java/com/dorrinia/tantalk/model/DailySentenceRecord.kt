/*
 * Holds one daily-sentence record mapped by Gson from snake_case JSON keys, with nested
 * SentenceDetails for the sentence text, explanation and date; getThumbsNum formats the thumbs-up
 * count for display.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

import java.text.DecimalFormat
import java.util.Date

data class DailySentenceRecord(
    @SerializedName("sentence_id")
    val sentenceId: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("sentence_details")
    val sentenceDetails: SentenceDetails,
    @SerializedName("thumbs_up_num")
    val thumbsUpNum: Int,
    @SerializedName("release_num")
    val releaseNum: Int,
    @SerializedName("correction_num")
    val correctionNum: Int,
    @SerializedName("created_time")
    val createdTime: Date,
    @SerializedName("updated_time")
    val updatedTime: Date,
    @SerializedName("id")
    val id: String
) {
    // Counts of a thousand or more are shown in thousands with a "k" suffix
    fun getThumbsNum(): String {
        return if (thumbsUpNum >= 1000) {
            // The pattern "00.0" pads to two integer digits with one decimal, so 1500 gives 1.5,
            // printed "01.5k".
            val df = DecimalFormat("00.0")
            "${df.format((thumbsUpNum.toFloat())/1000F)}k"
        } else {
            // Below 1000 the count prints unchanged, so 999 stays "999".
            thumbsUpNum.toString()
        }
    }

    /**
     * Bound to the "sentence_details" object of the record.
     */
    data class SentenceDetails(
        @SerializedName("date")
        val date: Date,
        @SerializedName("sentence")
        val sentence: String,
        @SerializedName("explanation")
        val explanation: String
    )
}
