/*
 * Plays one audio URL through the view model's play-audio use case, passing the activity, the
 * optional audio id and a player listener, and swallows cancellation so a stopped playback ends
 * quietly.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import java.util.concurrent.CancellationException

class PlayAudioCoroutine(
    private val viewModel: ReadAlongViewModel,
    private val activity: AppCompatActivity,
    private val audioUrl: String,
    private val audioId: String?,
    private val onPlayListener: AudioPlayer
) {

    suspend operator fun invoke() {
        try {
            viewModel.playAudioUseCase.playAudio(activity, audioUrl, audioId = audioId, playListener = onPlayListener)
        } catch (e: CancellationException) {
            // a cancelled playback is not treated as an error
        }
    }
}
