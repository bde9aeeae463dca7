/*
 * Plays a message's audio through playAudioUseCase, passing the message id and the AudioPlayer
 * listener along with the activity and URL.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

suspend fun EvaluateViewModel.playMessageAudioCoroutine(
    activity: AppCompatActivity,
    audioUrl: String,
    messageId: String,
    onPlayListener: AudioPlayer
) {
    playAudioUseCase.playAudio(
        activity,
        audioUrl,
        messageId,
        onPlayListener
    )
}
