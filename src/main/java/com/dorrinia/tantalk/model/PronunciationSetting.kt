/*
 * Gson-mapped, parcelable accent preference with auto_play and auto_block flags.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PronunciationSetting(
    @SerializedName("type")
    val type: AccentType,
    @SerializedName("auto_play")
    val autoPlay: Boolean,
    @SerializedName("auto_block")
    val autoBlock: Boolean
) : Parcelable {
    /**
     * True only when type is AccentType.uk; any other accent value gives false.
     */
    fun isUk() : Boolean {
        return type == AccentType.uk
    }
}
