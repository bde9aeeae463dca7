/*
 * Holds talk preferences read by Gson from JSON, such as voice, auto play, auto block, evaluation
 * and speed. The extension below copies a setting with only its speed replaced by a chosen
 * option's speed id.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TalkSetting(
    @SerializedName("voice_name")
    var voiceNameId: String,
    @SerializedName("auto_play")
    var autoPlay: Boolean,
    @SerializedName("auto_block")
    var autoBlock: Boolean,
    @SerializedName("auto_grammar")
    var autoEvaluate: Boolean? = true,
    @SerializedName("speed")
    var speed: SpeedId
) : Parcelable

/** A copy of the setting that talks at the picked speed. */
fun TalkSetting.copy(selectedSpeech: TalkSettingOption.Speed): TalkSetting = copy(speed = selectedSpeech.speedId)
