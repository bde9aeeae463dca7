package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * 每日一句語音設定
 * voice_name: 配音名稱 ID
 * slow_speed: 慢速播放設定
 */
data class DailySentenceSpeechSetting(
    @SerializedName("voice_name")
    val voiceNameId: String,
    @SerializedName("slow_speed")
    val slowSpeedId: String
)
