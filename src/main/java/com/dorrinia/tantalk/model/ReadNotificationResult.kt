/*
 * Gson model for a response whose single notification object links sentence, record and correction
 * ids with creator and user numbers.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ReadNotificationResult(
    @SerializedName("notification")
    val notification: Notification
) {
    /**
     * Nested to match the JSON's notification wrapper; type, status, created_time and date stay
     * unparsed strings.
     */
    data class Notification(
        @SerializedName("id")
        val id: String,
        @SerializedName("sentence_id")
        val sentenceId: String,
        @SerializedName("record_id")
        val recordId: String,
        @SerializedName("correction_id")
        val correctionId: String,
        @SerializedName("creator")
        val creator: Int,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("created_time")
        val createdTime: String,
        @SerializedName("date")
        val date: String
    )
}
