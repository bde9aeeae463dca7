/*
 * Profile statistics parsed by Gson and made Parcelable, grouping daily-sentence and correction
 * counts into two nested reports, which must also be Parcelable so the outer parcel can write
 * them.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileReport(
    @SerializedName("daily_sentence_record_report")
    val dailySentenceRecordReport: DailySentenceRecordReport,
    @SerializedName("correction_record_report")
    val correctionRecordReport: CorrectionRecordReport,
) : Parcelable {


    /**
     * SerializedName maps short property names to the prefixed JSON keys.
     */
    @Parcelize
    data class DailySentenceRecordReport(
        @SerializedName("daily_sentence_record_num")
        val num: Int,
        @SerializedName("daily_sentence_record_thumbs_up_num")
        val thumbsUpNum: Int,
    ) : Parcelable

    /**
     * Correction counts: total, present and best.
     */
    @Parcelize
    data class CorrectionRecordReport(
        @SerializedName("correction_record_num")
        val num: Int,
        @SerializedName("correction_record_present_num")
        val presentNum: Int,
        @SerializedName("correction_record_best_num")
        val bestNum: Int,
    ) : Parcelable
}
