/*
 * Holds one reading record deserialized by Gson from snake_case JSON keys, and chooses between its
 * two audio clips by position. Position 0 reads the scored reading in scoreInfo. Any other
 * position reads the optional leave message.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class MorningReadingRecord(@SerializedName("id") val id: String,
                                @SerializedName("sentence_id") val sentenceId: String,
                                @SerializedName("user_id") val userId: Int,
                                @SerializedName("score_info") val scoreInfo: ScoreInfo,
                                @SerializedName("leave_message_info") val leaveMessageInfo: LeaveMessageInfo?,
                                @SerializedName("user_plus") val userPlus: String,
                                @SerializedName("user_avatar") val userAvatar: String,
                                @SerializedName("user_name") val userName: String,
                                @SerializedName("cumulative_days") val cumulativeDays: Int,
                                @SerializedName("created_time") val createdTime: String) {

    companion object {
        const val READING_POSITION = 0
        const val ADVICE_POSITION = 1
    }

    /**
     * Any position other than 0 falls to leaveMessageInfo, not only ADVICE_POSITION, and yields
     * null when there is no leave message.
     */
    fun getAudioDuration(position: Int): Int? {
        if (position == 0) {
            return scoreInfo.duration
        }
        return leaveMessageInfo?.duration
    }

    /**
     * This uses the same position rule as getAudioDuration, so duration and URL always come from
     * the same clip.
     */
    fun getAudioUrl(position: Int): String? {
        if (position == 0) {
            return scoreInfo.input
        }
        return leaveMessageInfo?.audio
    }

    /**
     * Matching is exact and case-sensitive: "lifeTime" gives LIFETIME, "plus" gives PLUS, and any
     * other string gives EXPERIENCE.
     */
    fun getPlusType(): PlusType {
        return when (userPlus) {
            "lifeTime" -> PlusType.LIFETIME
            "plus" -> PlusType.PLUS
            else -> PlusType.EXPERIENCE
        }
    }
}
