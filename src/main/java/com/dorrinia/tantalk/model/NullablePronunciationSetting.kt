/*
 * Carries a pronunciation setting that Gson reads from JSON and Android can pass between
 * components as a Parcelable, with every field nullable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NullablePronunciationSetting(
    @SerializedName("type")
    val type: AccentType? = null,
    @SerializedName("auto_play")
    val autoPlay: Boolean? = null,
    @SerializedName("auto_block")
    val autoBlock: Boolean? = null
) : Parcelable {

    /**
     * Gives false when type is null, as it does for any accent other than uk.
     */
    fun isUk(): Boolean = type == AccentType.uk
}
