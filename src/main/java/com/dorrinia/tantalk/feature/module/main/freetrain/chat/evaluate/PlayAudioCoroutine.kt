/*
 * Forwards an audio URL and play parameters to the view model's playAudioUseCase, suspending until
 * that call returns.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import androidx.appcompat.app.AppCompatActivity
import app.media.PlayParams

suspend fun EvaluateViewModel.playAudioCoroutine(
    activity: AppCompatActivity,
    audioUrl: String,
    params: PlayParams
) {
    playAudioUseCase.playAudio(activity, audioUrl, params)
}
