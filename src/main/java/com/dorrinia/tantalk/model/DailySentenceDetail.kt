/*
 * Models one day's practice sentence as read from JSON through Gson's SerializedName keys. The
 * nested Sentence carries the text, the rhythm and phonetic markers, and the audio references. The
 * outer class adds thumbs-up names and count, optional score info, a permission flag and
 * correction users. thumbsNum turns the count into display text.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.Date

/**
 * The three var fields can be reassigned after parsing. recording has no SerializedName, so Gson
 * reads it under its field name. In thumbsNum, 1500 becomes 1500/1000f = 1.5, which the "00.0"
 * pattern formats as "01.5k", while 999 stays "999".
 */
data class DailySentenceDetail(
    @SerializedName("sentence") val sentence: Sentence,
    @SerializedName("thumbs_up_name") val thumbsUpNames: List<String>,
    @SerializedName("thumbs_up_num") val thumbsUpNum: Int,
    @SerializedName("score_info") val scoreInfo: ScoreInfo?,
    @SerializedName("is_permitted") var isPermitted: Boolean,
    @SerializedName("correction_users_name") var correctionUsersName: List<String>,
    var recording: String?
) {
    /**
     * Either ShengTong marker left out falls back to null, so isShengTong is false unless both
     * markers are supplied.
     */
    data class Sentence(
        @SerializedName("id") val id: String,
        @SerializedName("date") val date: Date,
        @SerializedName("sentence") val sentence: String,
        @SerializedName("explanation") val explanation: String,
        @SerializedName("rhythm_marker") val rhythmMarkers: String,
        @SerializedName("phonetic_marker") val phoneticMarker: String,
        @SerializedName("st_phonetic_marker_uk") val stPhoneticMarkerUk: String? = null,
        @SerializedName("st_phonetic_marker_us") val stPhoneticMarkerUs: String? = null,
        @SerializedName("explanation_audio") val explanationAudio: String,
        @SerializedName("original_audio") val originalAudio: String,
        @SerializedName("slowly_audio") val slowlyAudio: String
    ) {
        // True when both the UK and US ShengTong phonetic markers are present
        val isShengTong get() = (stPhoneticMarkerUk != null && stPhoneticMarkerUs != null)
    }

    // Thumbs-up count as text, shortened to thousands with a "k" suffix from 1000 on
    val thumbsNum
        get() = when (thumbsUpNum) {
            in 1000..Int.MAX_VALUE -> DecimalFormat("00.0").format(thumbsUpNum / 1000f) + "k"
            else -> thumbsUpNum.toString()
        }
}
