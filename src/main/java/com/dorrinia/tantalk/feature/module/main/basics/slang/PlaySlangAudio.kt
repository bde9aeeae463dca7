/*
 * Plays a slang entry's pronunciation through the view model's shared audio player, in the accent
 * chosen in app settings.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import app.settings.AppSettings
import com.dorrinia.tantalk.model.FetchSlangResult

internal class PlaySlangAudio(
    private val slang: FetchSlangResult.Slang,
    private val viewModel: SlangViewModel,
    private val activity: AppCompatActivity,
    private val onPlayListener: AudioPlayer,
) {

    suspend operator fun invoke() {
        val setting = AppSettings.holder.get().getPronunciationSetting()
        // UK audio is chosen only when a setting exists and reports UK, so a missing setting or
        // any other value falls back to the US URL.
        val url = if (setting?.isUk() == true) slang.ukAudioUrl else slang.usAudioUrl
        // The audio URL also serves as the audio id
        viewModel.audioPlayer.playAudio(activity, url, audioId = url, playListener = onPlayListener)
    }

}
