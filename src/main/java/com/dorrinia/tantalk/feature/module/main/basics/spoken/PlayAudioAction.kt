/*
 * Forwards a play request to the view model's audio use case, passing the activity, URL, optional
 * audio id and listener unchanged.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

/** 播放音频 */
internal class PlayAudioAction(
    private val model: SpokenViewModel,
    private val activity: AppCompatActivity,
    private val audioUrl: String,
    private val audioId: String?,
    private val onPlayListener: AudioPlayer
) {
    suspend fun run() = model.playAudioUseCase.playAudio(activity, audioUrl, audioId = audioId, playListener = onPlayListener)
}
