/*
 * Follows playback of an uploaded recording for the sentence at a fixed adapter position. When
 * playback is prepared, the sentence shows the new score as playing. Pause, stop, error and
 * completion all show it idle, with the score kept. Completion and cancel then play a feedback
 * sound chosen by the evaluation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.collections.j0_2
import app.media.AudioPlayer

/** Updates the sentence at [position] while the result of [result] is played. */
class SpokenResultCallback(
    val fragment: SpokenFragment,
    val result: UploadRecordingResult,
    val position: Int
) : AudioPlayer {

    override fun onError(): Boolean {
        onPause()
        // Returns false after resetting the sentence.
        return false
    }

    override fun onCompletion() {
        onPause()
        playEvaluationAudio()
    }

    override fun onPrepared() {
        // If the sentence has left the adapter, nothing changes. The update goes to the stored
        // position, not to the sentence's current index.
        val item = fragment.spokenAdapter.findSentenceById(result.sentenceId) ?: return
        fragment.spokenAdapter.set(position, SentenceItem.create(item.spokenSentence.copy(scoreInfo = result.scoreInfo, isLoadingScore = true, isPlayingRecording = true)))
    }

    override fun onPause() {
        val item = fragment.spokenAdapter.findSentenceById(result.sentenceId) ?: return
        fragment.spokenAdapter.set(position, SentenceItem.create(item.spokenSentence.copy(scoreInfo = result.scoreInfo, isLoadingScore = false, isPlayingRecording = false)))
    }

    override fun onDownloadStart() {
        j0_2.i()
    }

    override fun onCancel() {
        playEvaluationAudio()
    }

    fun playEvaluationAudio() {
        // Excellent plays "more80.mp3" from the app assets, and every other evaluation plays
        // "less80.mp3".
        val fileName = if (result.scoreInfo.evaluation == Evaluation.Excellent) "more80.mp3" else "less80.mp3"
        AudioPlayerManager.play(BaseUtils.getApplicationInstance().assets.openFd(fileName))
    }

    override fun onStop() {
        onPause()
    }

    override fun onStart() {
    }
}
