/*
 * Daily sentence record parsed by Gson, with two flags derived from the nullable is_today field.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class DailySentence(
    @SerializedName("sentence_id")
    val sentenceId: String,
    @SerializedName("date")
    var date: Date,
    @SerializedName("is_release")
    val isRelease: Boolean,
    @SerializedName("is_today")
    val isToday: Boolean?,
) {
    /**
     * True whenever is_today was present, whether it was true or false.
     */
    val isPunchIn: Boolean
        get() = isToday != null

    val isTodayConfirmed: Boolean
        get() =
            isToday == true
}
