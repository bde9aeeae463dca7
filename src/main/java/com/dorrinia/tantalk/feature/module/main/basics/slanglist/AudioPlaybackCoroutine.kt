/*
 * Hands playback of the audio at audioUrl, within the given activity, to the view model's
 * audioPlayer.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist

import androidx.appcompat.app.AppCompatActivity

suspend fun SlangListViewModel.AudioPlaybackCoroutine(it: AppCompatActivity, audioUrl: String) {
    audioPlayer.playAudio(it, audioUrl)
}
