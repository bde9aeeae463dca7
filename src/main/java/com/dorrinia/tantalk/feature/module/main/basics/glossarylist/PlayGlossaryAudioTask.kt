/*
 * Runs one playback request as a suspend call, handing the URL and activity to the view model's
 * audio player.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import androidx.appcompat.app.AppCompatActivity

internal class PlayGlossaryAudioTask(
    private val viewModel: GlossaryListViewModel,
    private val activity: AppCompatActivity,
    private val audioUrl: String,
) {
    suspend fun execute() {
        viewModel.audioPlayer.playAudio(activity, audioUrl)
    }
}
