package com.dorrinia.tantalk.model

import android.os.Parcelable
import app.settings.AppSettings
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// 一级 句子对象
@Parcelize
data class Sentence(
    @SerializedName("id")
    val id: String,
    @SerializedName("sentence")
    val sentence: String, // Am I supposed to pretend I don't know?
    @SerializedName("translation")
    val translation: String, // 我应该装作不明白吗？
    @SerializedName("uk_audio_url")
    val ukAudioUrl: String,
    @SerializedName("us_audio_url")
    val usAudioUrl: String,
    @SerializedName("score_info")
    var scoreInfo: ScoreInfo? = null, // 语音评分信息

    // 2级
    var followUpExercisesState: FollowUpExercisesState? = null, // 延展练习的状态

    // 3级 控制UI
    var isLoadingScore: Boolean = false, // 是否正在请求语音评分
    var isPlayingAudio: Boolean = false, // 播放句子语音
    var isPlayingRecording: Boolean = false, // 播放录音
    var isMaskChinese: Boolean = false, // 是否只有英文
) : Parcelable {

    /**
     * Computed on every read, so a pronunciation setting change takes effect at once. It falls
     * back to the US audio when the setting is missing or not UK, so only an explicit UK choice
     * gives ukAudioUrl.
     */
    val sentenceAudioUrl: String get() {
        // 根据 settings 获取 句子语音
        return if (AppSettings.instance.getPronunciationSetting()?.isUk() == true) ukAudioUrl else usAudioUrl
    }
}
