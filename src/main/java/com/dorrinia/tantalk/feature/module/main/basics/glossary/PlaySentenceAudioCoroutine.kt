/*
 * Plays a sentence's sentenceAudioUrl through the view model's shared audioPlayer under the
 * caller's tag, with the same call shape as the phonetic and URL players.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import com.dorrinia.tantalk.model.Sentence

class PlaySentenceAudioCoroutine(
    private val model: GlossaryViewModel,
    private val activity: AppCompatActivity,
    private val sentence: Sentence,
    private val tag: String,
    private val onPlayListener: AudioPlayer
) {

    suspend operator fun invoke() {
        model.audioPlayer.playAudio(activity, sentence.sentenceAudioUrl, audioId = tag, playListener = onPlayListener)
    }

}
