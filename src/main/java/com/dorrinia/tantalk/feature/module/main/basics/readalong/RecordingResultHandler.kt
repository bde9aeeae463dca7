/*
 * Reacts to playback of an uploaded recording for the sentence at position, and writes the
 * upload's score into that sentence however playback ends. Stop, error and completion each clear
 * the playing and loading flags and refresh the follow-up states. Each of the three also rebuilds
 * the finish adapter's data from every sentence's score. Cancel and completion play a feedback
 * sound chosen by the evaluation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import app.media.AudioPlayerManager
import app.media.AudioPlayer
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.collections.j0_2

class RecordingResultHandler(
    val activity: ReadAlongActivity,
    val position: Int,
    val result: UploadRecordingResult
) : AudioPlayer {
    override fun onPrepared() {
        val sentence = activity.sentenceAdapter.items[position]
        sentence.isPlayingRecording = true
        sentence.scoreInfo = result.scoreInfo
        // The refresh runs after scoreInfo is set, so it already sees the new score.
        activity.refreshFollowUpStates()
    }

    override fun onPause() {
    }

    override fun onDownloadStart() {
        j0_2.i()
    }

    override fun onCancel() {
        playFeedbackSound()
    }

    fun playFeedbackSound() {
        val fileName = if (result.scoreInfo.evaluation == Evaluation.Excellent) {
            "more80.mp3"
        } else {
            "less80.mp3"
        }
        // The file is opened from the application's assets, so both names must exist there or
        // openFd throws.
        AudioPlayerManager.play(BaseUtils.getApplicationInstance().assets.openFd(fileName))
    }

    override fun onStop() {
        activity.sentenceAdapter.items[position].let {
            it.isPlayingRecording = false
            it.isLoadingScore = false
            it.scoreInfo = result.scoreInfo
        }
        activity.refreshFollowUpStates()
        // If scoreAdapterPosition is null, the return exits the whole method, so finishAdapter
        // keeps its old item while the sentence changes above stay applied.
        activity.finishAdapter.item = (
            FinishFollowUpExercisesData(
                ArrayList(activity.sentenceAdapter.items.map { it.scoreInfo?.copy() }),
                activity.viewModel.scoreAdapterPosition.value ?: return
            )
        )
    }

    override fun onStart() {
    }

    override fun onError(): Boolean {
        activity.sentenceAdapter.items[position].let {
            it.isPlayingRecording = false
            it.isLoadingScore = false
            it.scoreInfo = result.scoreInfo
        }
        activity.refreshFollowUpStates()
        // Here a missing position falls back to 0, so the finish data is replaced even when
        // scoreAdapterPosition is null.
        activity.finishAdapter.item = (
            FinishFollowUpExercisesData(
                ArrayList(activity.sentenceAdapter.items.map { it.scoreInfo?.copy() }),
                activity.viewModel.scoreAdapterPosition.value ?: 0
            )
        )
        return true
    }

    override fun onCompletion() {
        activity.sentenceAdapter.items[position].let {
            it.isPlayingRecording = false
            it.isLoadingScore = false
            it.scoreInfo = result.scoreInfo
        }
        activity.refreshFollowUpStates()
        activity.finishAdapter.item = (
            FinishFollowUpExercisesData(
                ArrayList(activity.sentenceAdapter.items.map { it.scoreInfo?.copy() }),
                activity.viewModel.scoreAdapterPosition.value ?: return
            )
        )
        // This line is reached only when scoreAdapterPosition was non-null, because the return
        // above exits first.
        playFeedbackSound()
    }
}
