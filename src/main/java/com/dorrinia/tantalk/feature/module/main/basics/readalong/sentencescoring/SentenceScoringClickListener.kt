/*
 * Handles clicks in the sentence scoring dialog, with action choosing the behaviour: 0 closes the
 * dialog, 1 and 2 play the sentence's UK and US reference audio, 3 plays the learner's own
 * recording, and any other value starts a new recording. Playback goes through the view model's
 * playAudio with a SentenceScoringStateHandler built with index 0, 1 or 2 for the three sources.
 * Recording first stops whatever AudioPlayerManager is playing, then checks the microphone
 * permission and opens RecordingDialogFragment for the sentence.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import app.aicall.SwitchListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingDialogFragment
import app.media.AudioPlayerManager

class SentenceScoringClickListener(private val fragment: SentenceScoringDialogFragment, action: Int) :
    View.OnClickListener {
    private val action = action

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.dismiss()
            // The URL is also passed as the audio id; when the fragment's activity is not an
            // AppCompatActivity the click is ignored.
            1 -> fragment.viewModel.playAudio(
                fragment.activity as? AppCompatActivity ?: return,
                fragment.launchParams.ukAudioUrl,
                fragment.launchParams.ukAudioUrl,
                SentenceScoringStateHandler(fragment, 0)
            )
            2 -> fragment.viewModel.playAudio(
                fragment.activity as? AppCompatActivity ?: return,
                fragment.launchParams.usAudioUrl,
                fragment.launchParams.usAudioUrl,
                SentenceScoringStateHandler(fragment, 1)
            )
            // The recorded input is played under the fixed id "mine" rather than under its path.
            3 -> fragment.viewModel.playAudio(
                fragment.activity as? AppCompatActivity ?: return,
                fragment.launchParams.scoreInfo.input,
                "mine",
                SentenceScoringStateHandler(fragment, 2)
            )
            else -> {
                // Clears the player's id, timer and listener state before stopping it, so nothing
                // keeps playing while the microphone records.
                AudioPlayerManager.apply {
                    audioId = null
                    timer?.cancel()
                    timer = null
                    listener?.onStop()
                    player?.stop()
                }

                val activity = fragment.activity ?: return
                val hint = fragment.getString(R.string.label_microphone_permissions_spoken_tips)
                // Without record permission the click ends here, and no recording dialog is shown.
                if (!AudioPlayerManager.requestRecordPermission(activity, hint))
                    return

                val sentence = fragment.launchParams.sentence
                RecordingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_SENTENCE", sentence)
                    }
                    listener = SwitchListener(fragment, this, 17)
                    show(fragment.childFragmentManager, null)
                }
            }
        }
    }
}
