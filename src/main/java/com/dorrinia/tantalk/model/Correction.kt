/*
 * Holds one correction on a reading record, parsed from JSON by its SerializedName keys, plus a
 * client-only highlight flag. The plus type and the present-count text are recomputed from
 * plusInfo and presentNum on every read.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.Date

/** One correction left on a morning-reading record. */
data class Correction(
    @SerializedName("id") val id: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_avatar") val userAvatar: String?,
    @SerializedName("plus_info") val plusInfo: String,
    @SerializedName("cumulative_days") val cumulativeDays: Int,
    @SerializedName("content") val content: String?,
    @SerializedName("audio") val audio: String?,
    @SerializedName("duration") val duration: Int,
    @SerializedName("created_time") val createdTime: Date,
    @SerializedName("is_the_best") val isTheBest: Boolean,
    @SerializedName("is_my_correction") val isMyCorrection: Boolean,
    @SerializedName("present_num") val presentNum: Int,
    @SerializedName("is_my_present") val isMyPresent: Boolean,
    // Set on the client to flash the row once.
    var isHighlight: Boolean = false,
) {
    /**
     * Derived on each access, so a changed plusInfo is reflected without any extra step.
     */
    val plusType: PlusType
        get() = PlusType.getPlusType(plusInfo)

    // Shown like SentenceRecord.getThumbsNum: 1000 and up in thousands ("12.5k").
    val formatedReleasedNum: String
        get() = if (presentNum >= 1000) {
            "${DecimalFormat("00.0").format(presentNum / 1000f)}k"
        } else {
            // Counts below 1000 print as they are, for example 999. From 1000 up, the "00.0"
            // pattern pads to two digits, so 1500 shows as 01.5k.
            presentNum.toString()
        }
}
