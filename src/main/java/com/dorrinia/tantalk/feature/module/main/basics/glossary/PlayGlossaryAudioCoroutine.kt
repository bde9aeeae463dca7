/*
 * Picks a word's UK or US recording from the saved pronunciation setting and plays it through the
 * view model's audioPlayer, with the URL doubling as the audio id.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import app.settings.AppSettings
import com.dorrinia.tantalk.model.FetchGlossaryResult

class PlayGlossaryAudioCoroutine(
    private val glossary: FetchGlossaryResult.Glossary,
    private val model: GlossaryViewModel,
    private val activity: AppCompatActivity,
    private val onPlayListener: AudioPlayer
) {

    suspend operator fun invoke() {
        // 根据设置的发音 获取单词的音频地址
        var audioUrl = if (AppSettings.appSession.get().getPronunciationSetting()?.isUk() != false) {
            glossary.ukAudioUrl
        } else {
            glossary.usAudioUrl
        }
        // 调用播放音频的fun
        model.audioPlayer.playAudio(activity, audioUrl, audioId = audioUrl, playListener = onPlayListener)
    }

}
