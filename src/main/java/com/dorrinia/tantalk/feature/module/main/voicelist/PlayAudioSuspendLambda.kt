/*
 * Starts playback of audioUrl through the view model's audioPlayer, handing it the activity and
 * the given listener as playListener.
 */
package com.dorrinia.tantalk.feature.module.main.voicelist

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

suspend fun playAudioSuspend(
    viewModel: VoiceListViewModel,
    activity: AppCompatActivity,
    audioUrl: String,
    onPlayListener: AudioPlayer
) {
    viewModel.audioPlayer.playAudio(activity, audioUrl, playListener = onPlayListener)
}
