/*
 * Plays a given audio URL through the view model's shared audioPlayer, registering it under the
 * caller's tag instead of the URL.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

class PlayAudioUrlCoroutine(
    private val model: GlossaryViewModel,
    private val activity: AppCompatActivity,
    private val audioUrl: String,
    private val tag: String,
    private val onPlayListener: AudioPlayer
) {

    suspend operator fun invoke() {
        // 调用播放音频的fun
        model.audioPlayer.playAudio(activity, audioUrl, audioId = tag, playListener = onPlayListener)
    }

}
