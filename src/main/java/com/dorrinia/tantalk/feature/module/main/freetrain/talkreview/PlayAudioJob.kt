/*
 * Plays the audio at audioUrl through the view model's audioPlayer, passing the caller's listener
 * through for playback events.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer

suspend fun ReportViewModel.PlayAudioJob(
    activity: AppCompatActivity,
    audioUrl: String,
    onPlayListener: AudioPlayer
) {
    audioPlayer.playAudio(
        activity,
        audioUrl,
        playListener = onPlayListener
    )
}
