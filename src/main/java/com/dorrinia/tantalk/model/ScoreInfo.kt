/*
 * Holds a scoring result that Gson fills from snake_case JSON keys and that is Parcelable so it
 * can be passed between Android components. Every derived property is recomputed on each read. The
 * four sub-scores are floored to integers, either as raw bar values or as formatted resource
 * strings. The overall score is floored before the threshold checks.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.blankj.utilcode.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.dorrinia.tantalk.R
import kotlinx.parcelize.Parcelize
import kotlin.math.floor

@Parcelize
data class ScoreInfo(
    @SerializedName("score") val score: Double,
    @SerializedName("accuracy_score") val accuracyScore: Double,
    @SerializedName("fluency_score") val fluencyScore: Double,
    @SerializedName("integrity_score") val integrityScore: Double,
    @SerializedName("standard_score") val standardScore: Double,
    @SerializedName("text") val text: String,
    @SerializedName("word_detail") val wordDetailList: List<WordDetail>,
    @SerializedName("input") var input: String,
    @SerializedName("is_sheng_tong") val isShengTong: Boolean,
    @SerializedName("record_id") var recordId: String?,
    @SerializedName("duration") val duration: Int?,
) : Parcelable {

    companion object {
        private const val FULL_STAR_SCORE = 80
        const val FULL_MARK = 100
    }

    val evaluation: Evaluation
        get() = Evaluation.getEvaluation(score)

    /**
     * The order is accuracy, standard, fluency, integrity, which is not the constructor order.
     * Floor truncates, so 79.9 becomes 79.
     */
    val scoreBarData: List<Int>
        get() = listOf(accuracyScore, standardScore, fluencyScore, integrityScore)
            .map { floor(it).toInt() }

    /**
     * mapOf keeps insertion order, so these strings follow the same order as scoreBarData. Each
     * resource string gets the floored score as its format argument.
     */
    val scoreData: List<String>
        get() = mapOf(
            R.string.format_accuracy to accuracyScore,
            R.string.format_standard to standardScore,
            R.string.format_fluency to fluencyScore,
            R.string.format_integrity to integrityScore,
        ).map { (id, score) -> StringUtils.getString(id, floor(score).toInt()) }.toList()

    // Replaces full-width quotes and CJK punctuation with their ASCII counterparts
    val wordText: String
        get() = text.map {
            // Each character maps to exactly one character, so the text length never changes.
            when (it) {
                '‘', '’' -> '\''
                '“', '”' -> '"'
                '　' -> ' '
                '、' -> ','
                '。' -> '.'
                else -> it
            }
        }
            .joinToString("")

    /**
     * Because of flooring, 99.99 is not full marks. Any score of 80.0 or higher sets isFullStar.
     */
    val isFullMarks: Boolean get() = floor(score) >= FULL_MARK
    val isFullStar: Boolean get() = floor(score) >= FULL_STAR_SCORE
}
