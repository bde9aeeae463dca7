/*
 * Holds one user's recorded sentence with its pronunciation scores, thumbs-up and correction
 * state, read by Gson from the snake_case keys and Parcelable for passing between screens. The
 * thumbs-up, pick and correction fields are var so they can be updated in place, and prState
 * tracks local playback for isPronouncing.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize

@Parcelize
data class SentenceRecord(
    @SerializedName("id")
    val recordId: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_avatar")
    val userAvatar: String?,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_plus")
    val userPlus: String,
    @SerializedName("input")
    val input: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("accuracy_score")
    val accuracyScore: Double,
    @SerializedName("fluency_score")
    val fluencyScore: Double,
    @SerializedName("integrity_score")
    val integrityScore: Double,
    @SerializedName("standard_score")
    val standardScore: Double,
    @SerializedName("consecutive_days")
    val consecutiveDays: Int,
    @SerializedName("is_thumbs_up")
    var isThumbsUp: Boolean,
    @SerializedName("thumbs_up_name")
    var thumbsUpNames: MutableList<String>,
    @SerializedName("thumbs_up_num")
    var thumbsUpNum: Int,
    @SerializedName("is_picked")
    var isPicked: Boolean,
    @SerializedName("is_mine")
    var isMine: Boolean,
    @SerializedName("is_correction")
    var isCorrection: Boolean,             //是否被纠正
    @SerializedName("is_show_correction_button")
    val isShowCorrectionButton: Boolean,      //是否显示 纠正 按钮
    @SerializedName("my_correction_length")
    val myCorrectionLength: Int,       //我是否纠正过此句 有纠正几次
    @SerializedName("correction_names")
    val correctionNames: List<String>,
    @SerializedName("is_private")
    val isPrivate: Boolean,

    var prState: PlayState? = null
) : Parcelable {
    // True only while playback is loading or playing; a null or any other state counts as not
    // pronouncing.
    val isPronouncing: Boolean
        // Sets the JVM getter name to getIsPronouncing instead of the default isPronouncing.
        @JvmName("getIsPronouncing")
        get() = (prState == PlayState.LOADING) || (prState == PlayState.START)

    fun getPlusType(): PlusType {
        // Only the exact strings lifeTime and plus match; any other value falls back to
        // EXPERIENCE.
        return when (userPlus) {
            "lifeTime" -> PlusType.LIFETIME
            "plus" -> PlusType.PLUS
            else -> PlusType.EXPERIENCE
        }
    }

    fun getThumbsNum(): String{
        return if (thumbsUpNum >= 1000){
            // The pattern keeps at least two integer digits and one decimal, so 12345 becomes
            // 12.345 and prints as 12.3k, using the default locale's separator.
            val decimalFormat = DecimalFormat("00.0")
            val result = thumbsUpNum / 1000f
            "${decimalFormat.format(result)}k"
        }else{
            // Counts below 1000 are shown as is, so 999 stays 999.
            thumbsUpNum.toString()
        }
    }
}
