/*
 * Models the daily-sentence response that Gson fills by its SerializedName keys, with the sentence
 * nested as a Sentence that holds its text, markers and audio fields. Both classes are Parcelable,
 * so the result can be passed through Android Parcels. functionEntrances has no SerializedName, is
 * a var and defaults to empty, so it can be assigned after the response is built.
 * getFormatedReleasedNum turns the released count into a short display string.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchDailySentenceResult(

    /**
     * 每日一句
     */
    @SerializedName("sentence")
    val sentence: Sentence?,

    /**
     * 已连续【每日一句】天数
     */
    @SerializedName("consecutive_days")
    val cumulativeDays: Int,

    /**
     * 每日一句是否已发布
     */
    @SerializedName("is_released")
    val isReleased: Boolean,

    /**
     * 用户头像数组
     */
    @SerializedName("avatar_arr")
    val avatarArr: List<String>,

    /**
     * 【每日一句】发布总人数
     */
    @SerializedName("released_num")
    val releasedNum: Int,

    /**
     * 功能入口
     */
    var functionEntrances: List<FunctionEntrance> = emptyList()

) : Parcelable {

    @Parcelize
    data class Sentence(

        // 每日一句ID
        @SerializedName("id")
        val id: String,

        /**
         * 日期
         */
        @SerializedName("date")
        val date: String,

        /**
         * 句子
         */
        @SerializedName("sentence")
        val sentence: String,

        /**
         * 句子解释
         */
        @SerializedName("explanation")
        val explanation: String,

        /**
         * 韵律标记
         */
        @SerializedName("rhythm_marker")
        val rhythmMarker: String,

        /**
         * 音标标记
         */
        @SerializedName("phonetic_marker")
        val phoneticMarker: String,

        /**
         * 解释音频
         */
        @SerializedName("explanation_audio")
        val explanationAudio: String,

        /**
         * 原音音频
         */
        @SerializedName("original_audio")
        val originalAudio: String,

        /**
         * 慢读音频
         */
        @SerializedName("slowly_audio")
        val slowlyAudio: String,

        ) : Parcelable


    companion object {

        /**
         * This value is both the threshold and the divisor for the "w" (ten-thousand) unit, and it
         * is a Double so the division keeps the fraction.
         */
        private const val UNIT_TEN_THOUSAND = 10000.0

    }


    fun getFormatedReleasedNum(): String {

        if (releasedNum >= UNIT_TEN_THOUSAND) {

            val df = DecimalFormat("0.0")
            // Truncates rather than rounds: 19999 gives 1.9999, which shows as "1.9w", never
            // "2.0w", and 10000 shows as "1.0w".
            df.roundingMode = RoundingMode.DOWN

            return df.format(releasedNum / UNIT_TEN_THOUSAND) + "w"

        }

        // Counts below 10000, including zero, print as plain integers, for example "9999".
        return releasedNum.toString()
    }


}
