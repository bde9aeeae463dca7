/*
 * Reacts to scoring events for the sentence scoring dialog, with action selecting the case. Action
 * 0 treats a non-null sentence id as the start of scoring, swapping the word analysis and overall
 * score for loading text and clearing currentSentenceId. Action 1 restores the result views
 * without new data. Any other action takes an UploadRecordingResult, hands a copy to
 * scoringCallbackHolder, waits for playback to stop, plays a feedback sound and shows the score.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.UploadRecordingResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SentenceScoringResultCallback(
    private val fragment: SentenceScoringDialogFragment,
    action: Int
) : (Any?) -> kotlin.Unit {
    private val action = action

    override fun invoke(p1: Any?): kotlin.Unit {
        when (action) {
            0 -> {
                // A null argument leaves the views unchanged.
                if (p1 as String? != null) {
                    fragment.binding.llWordAnalysis.visibility = View.INVISIBLE
                    fragment.binding.tvLoadingWordAnalysis.visibility = View.VISIBLE
                    fragment.binding.clOverallScoring.visibility = View.INVISIBLE
                    fragment.binding.tvLoadingOverallScoring.visibility = View.VISIBLE
                    fragment.viewModel.currentSentenceId.value = null
                }
            }
            // Brings back the reread button and the results while hiding the loading text, without
            // calling showScore, so whatever score was last shown stays on screen.
            1 -> {
                fragment.binding.tvReread.visibility = View.VISIBLE
                fragment.binding.llWordAnalysis.visibility = View.VISIBLE
                fragment.binding.tvLoadingWordAnalysis.visibility = View.GONE
                fragment.binding.clOverallScoring.visibility = View.VISIBLE
                fragment.binding.tvLoadingOverallScoring.visibility = View.GONE
            }
            else -> {
                // The cast throws if any other type arrives here.
                val data = p1 as UploadRecordingResult
                val callbackHolder = fragment.scoringCallbackHolder
                if (callbackHolder != null) {
                    // Both modes store the same copy in ref.element, so the mode does not change
                    // the outcome here.
                    val copied = data.copy()
                    when (callbackHolder.mode) {
                        0 -> {
                            callbackHolder.ref.element = copied
                        }
                        else -> {
                            callbackHolder.ref.element = copied
                        }
                    }
                }
                // Runs in the fragment's lifecycle scope, so the wait and the UI updates stop if
                // the fragment is destroyed.
                fragment.lifecycleScope.launch {
                    // Wait for the current playback to finish before playing the result sound
                    while (coroutineContext.isActive && fragment.viewModel.playing) {
                        // Polls every 50 ms; for example, a clip with 300 ms left is waited out in
                        // about six checks.
                        delay(50L)
                    }
                    // Only Evaluation.Excellent gets more80.mp3; every other evaluation gets
                    // less80.mp3.
                    val key = if (data.scoreInfo.evaluation == Evaluation.Excellent) {
                        "more80.mp3"
                    } else {
                        "less80.mp3"
                    }
                    //这是一个播放音频
                    BaseApplication.instance.assets.openFd(key)
                        .let(AudioPlayerManager::play)
                    fragment.binding.tvReread.visibility = View.VISIBLE
                    fragment.binding.llWordAnalysis.visibility = View.VISIBLE
                    fragment.binding.tvLoadingWordAnalysis.visibility = View.GONE
                    fragment.binding.clOverallScoring.visibility = View.VISIBLE
                    fragment.binding.tvLoadingOverallScoring.visibility = View.GONE
                    // Layouts are restored for any result, but the score is drawn only when the
                    // result belongs to the sentence this dialog was opened for, so a late result
                    // for another sentence is not shown.
                    if (data.sentenceId == fragment.launchParams.sentenceId) {
                        fragment.showScore(data.scoreInfo)
                    }
                }
            }
        }

        return kotlin.Unit
    }
}
