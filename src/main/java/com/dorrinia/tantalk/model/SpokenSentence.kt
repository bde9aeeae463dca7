/*
 * Holds one practice sentence, its translation and UK and US audio URLs, read by Gson from JSON,
 * with the score under "result". It also carries mutable loading and playback flags, and it is
 * Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.settings.AppSettings
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpokenSentence(
    @SerializedName("sentenceId") val sentenceId: String,
    @SerializedName("sentence") val sentence: String,
    @SerializedName("translation") val translation: String,
    @SerializedName("uk_audio_url") val ukAudioUrl: String,
    @SerializedName("us_audio_url") val usAudioUrl: String,
    @SerializedName("result") var scoreInfo: ScoreInfo? = null,
    var isLoadingScore: Boolean = false,
    var isPlayingAudio: Boolean = false,
    var isPlayingRecording: Boolean = false,
    var vocabularyId: String = ""
) : Parcelable {
    val sentenceAudioUrl: String
        get() {
            // Only an explicit true picks the UK URL, so a null setting or a non-UK one falls back
            // to the US URL.
            return when (AppSettings.instance.getPronunciationSetting()?.isUk()) {
                true -> ukAudioUrl
                else -> usAudioUrl
            }
        }
}
