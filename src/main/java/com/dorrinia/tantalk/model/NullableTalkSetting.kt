/*
 * Carries talk playback settings read from JSON by Gson and passable as a Parcelable; every field
 * is nullable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * autoEvaluate is filled from the auto_grammar key, not from a key matching its own name.
 */
@Parcelize
data class NullableTalkSetting(
    @SerializedName("voice_name")
    val voiceNameId: String? = null,
    @SerializedName("auto_play")
    val autoPlay: Boolean? = null,
    @SerializedName("auto_block")
    val autoBlock: Boolean? = null,
    @SerializedName("speed")
    val speed: SpeedId? = null,
    @SerializedName("auto_grammar")
    val autoEvaluate: Boolean? = null
) : Parcelable
