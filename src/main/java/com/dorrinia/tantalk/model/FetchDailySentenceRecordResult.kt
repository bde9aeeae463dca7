/*
 * Holds one daily-sentence record response that Gson fills from JSON, matching each field to the
 * key in its SerializedName annotation. The top level carries the record, its likes, flags for
 * correction and message features, and the author's user info. Record and UserInfo are nested
 * types that Gson fills from the "record" and "user_info" objects.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only thumbsUpNum and isThumbsUp are var, so a caller can change the like count and like state in
 * place while every other field stays fixed after parsing.
 */
data class FetchDailySentenceRecordResult (
    @SerializedName("record")
    val record: Record,

    @SerializedName("thumbs_up_name")
    val thumbsUpName: List<String>,

    @SerializedName("thumbs_up_num")
    var thumbsUpNum: Int,

    @SerializedName("is_thumbs_up")
    var isThumbsUp: Boolean,

    @SerializedName("is_picked")
    val isPicked: Boolean,

    @SerializedName("is_mine")
    val isMine: Boolean,

    @SerializedName("user_info")
    val userInfo: UserInfo,

    @SerializedName("is_correction")
    val isCorrection: Boolean,

    @SerializedName("is_show_correction_button")
    val isShowCorrectionButton: Boolean,

    @SerializedName("show_correction_module")
    val showCorrectionModule: Boolean,

    @SerializedName("show_correction_request")
    val showCorrectionRequest: Boolean,

    @SerializedName("show_message_request")
    val showMessageRequest: Boolean,

    @SerializedName("my_correction_length")
    val myCorrectionLength: Int,

    @SerializedName("is_the_best_event")
    val isTheBestEvent: Boolean
) {
    /**
     * createdTime is a java.util.Date, so the Gson instance that parses this decides which date
     * text it accepts.
     */
    data class Record (
        @SerializedName("id")
        val id: String,

        @SerializedName("sentence_id")
        val sentenceId: String,

        @SerializedName("is_today")
        val isToday: Boolean,

        @SerializedName("is_release")
        val isRelease: Boolean,

        @SerializedName("is_private")
        val isPrivate: Boolean,

        @SerializedName("user_id")
        val userId: Int,

        @SerializedName("input")
        val input: String,

        @SerializedName("score")
        val score: Double,

        @SerializedName("duration")
        val duration: Int,

        @SerializedName("score_info")
        val scoreInfo: ScoreInfo,

        @SerializedName("is_correction")
        val isCorrection: Boolean,

        @SerializedName("created_time")
        val createdTime: Date
    )

    /**
     * plusInfo keeps the raw membership string, and plusType maps it to an enum.
     */
    data class UserInfo (
        @SerializedName("name")
        val name: String,

        @SerializedName("avatar")
        val avatar: String,

        @SerializedName("plus_info")
        val plusInfo: String,

        @SerializedName("cumulative_days")
        val cumulativeDays: Int
    ) {
        /**
         * This is computed on each read with an exact, case-sensitive match: "lifeTime" gives
         * LIFETIME and "plus" gives PLUS. Any other string, such as "Plus", falls to EXPERIENCE.
         */
        val plusType: PlusType
            get() = when (plusInfo) {
                "lifeTime" -> PlusType.LIFETIME
                "plus" -> PlusType.PLUS
                else -> PlusType.EXPERIENCE
            }
    }
}
