/*
 * Plays an audio URL through the view model's shared audio player, passing along the caller's own
 * audio id and play listener.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

internal class PlayAudioUrl(
    private val viewModel: SlangViewModel,
    private val activity: AppCompatActivity,
    private val audioUrl: String,
    private val audioId: String,
    private val onPlayListener: AudioPlayer,
) {

    suspend operator fun invoke() {
        viewModel.audioPlayer.playAudio(activity, audioUrl, audioId = audioId, playListener = onPlayListener)
    }

}
