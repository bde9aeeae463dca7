/*
 * Plays a sentence's recording through the view model's shared audio player, passing along the
 * supplied audio id and play listener.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import com.dorrinia.tantalk.model.Sentence

internal class PlaySentenceAudio(
    private val viewModel: SlangViewModel,
    private val activity: AppCompatActivity,
    private val sentence: Sentence,
    private val audioId: String,
    private val onPlayListener: AudioPlayer,
) {

    suspend operator fun invoke() {
        // Only the sentence's audio URL is used here.
        viewModel.audioPlayer.playAudio(activity, sentence.sentenceAudioUrl, audioId = audioId, playListener = onPlayListener)
    }

}
