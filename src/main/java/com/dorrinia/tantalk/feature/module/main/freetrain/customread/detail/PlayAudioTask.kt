/*
 * Plays one audio URL through the view model's audio player when the task is invoked from a
 * coroutine, passing along the activity and the listener.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

/**
 * @description:
 * 语音音频任务
 */
class PlayAudioTask(
    private val model: CustomReadDetailViewModel,
    private val activity: AppCompatActivity,
    private val audioUrl: String,
    private val onPlayListener: AudioPlayer
) {

    suspend operator fun invoke() {
        model.audioPlayer.playAudio(activity, audioUrl, playListener = onPlayListener)
    }
}
