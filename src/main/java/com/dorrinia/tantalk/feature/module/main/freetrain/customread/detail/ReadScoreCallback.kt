/*
 * Reflects the playback of a scored sentence in the activity's list, then plays a feedback clip.
 * Every update sends activity.adapter.q the row position and a copy of the sentence captured at
 * construction, carrying the upload result's scoreInfo. Start sets playState START, while
 * prepared, stop and completion set END with isLoading false and pass adapter.a back to
 * submitList. Because copies come from the captured sentence, fields changed on that row after
 * construction are overwritten.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.media.AudioPlayer

internal class ReadScoreCallback(
    private val activity: CustomReadDetailActivity,
    private val position: Int,
    private val result: UploadRecordingResult,
    private val sentence: ReadSentenceUiModel,
) : AudioPlayer {
    override fun onStartPlaying() {
        activity.adapter.q(
            position,
            sentence.copy(playState = PlayState.START, scoreInfo = result.scoreInfo)
        )
    }

    override fun onPrepared(): Boolean {
        activity.adapter.q(
            position,
            sentence.copy(playState = PlayState.END, scoreInfo = result.scoreInfo, isLoading = false)
        )
        activity.adapter.submitList(activity.adapter.a)
        return true
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
        activity.adapter.q(
            position,
            sentence.copy(playState = PlayState.END, scoreInfo = result.scoreInfo, isLoading = false)
        )
        activity.adapter.submitList(activity.adapter.a)
    }

    override fun onDone() {
        playFeedbackSound()
    }

    /**
     * Failure only calls j0_2.i(), so the row keeps whatever state it last had.
     */
    override fun onFailure() {
        app.collections.j0_2.i()
    }

    fun playFeedbackSound() {
        // Evaluation.Excellent picks more80.mp3, and any other evaluation picks less80.mp3, opened
        // from the application's assets.
        val soundPath = if (result.scoreInfo.evaluation == Evaluation.Excellent) "more80.mp3" else "less80.mp3"
        AudioPlayerManager.play(
            BaseUtils.getApplicationInstance().assets.openFd(soundPath)
        )
    }

    override fun onCompletion() {
        activity.adapter.q(
            position,
            sentence.copy(playState = PlayState.END, scoreInfo = result.scoreInfo, isLoading = false)
        )
        activity.adapter.submitList(activity.adapter.a)
        playFeedbackSound()
    }
}
