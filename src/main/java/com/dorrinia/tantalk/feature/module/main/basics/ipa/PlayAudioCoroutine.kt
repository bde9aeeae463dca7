/*
 * Plays the given audio URL through the view model's playAudioUseCase, passing the tag as the
 * audio id and reporting to the given listener.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

suspend fun IpaViewModel.playAudioCoroutine(activity: AppCompatActivity, audioUrl: String, tag: String, onPlayListener: AudioPlayer){
    playAudioUseCase.playAudio(activity, audioUrl, audioId = tag, playListener = onPlayListener)
}
