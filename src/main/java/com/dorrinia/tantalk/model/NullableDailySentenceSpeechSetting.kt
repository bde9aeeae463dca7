/*
 * Maps voice-name and slow-speed ids from JSON keys; either stays null when its key is missing.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class NullableDailySentenceSpeechSetting(
    @SerializedName("voice_name")
    val voiceNameId: String? = null,
    @SerializedName("slow_speed")
    val slowSpeedId: String? = null,
)
