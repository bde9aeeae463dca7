/*
 * Plays one split phonetic segment's soundUrl through the view model's shared audioPlayer,
 * registering the playback under the caller's tag rather than the URL.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import com.dorrinia.tantalk.model.FetchGlossaryResult

class PlayPhoneticAudioCoroutine(
    private val model: GlossaryViewModel,
    private val activity: AppCompatActivity,
    private val phonetic: FetchGlossaryResult.Glossary.SplitPhonetic,
    private val tag: String,
    private val onPlayListener: AudioPlayer
) {

    suspend operator fun invoke() {
        model.audioPlayer.playAudio(activity, phonetic.soundUrl, audioId = tag, playListener = onPlayListener)
    }

}
