/*
 * Applies an upload result to the row whose sentenceId matches, and does nothing if no row
 * matches. For the selected row, when a voice setting is present, it plays scoreInfo.input through
 * playText and leaves ReadScoreCallback to update the row. Any other row gets END, the score and
 * isLoading false at once.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.model.UploadRecordingResult

internal class UpdateSentenceScoreLambda(
    private val activity: CustomReadDetailActivity,
    private val result: UploadRecordingResult
) {
    operator fun invoke() {
        val sentence =
            activity.adapter.a.firstOrNull { it.sentenceId == result.sentenceId } ?: return
        val position = activity.adapter.a.indexOf(sentence)
        // Example: with selectedPosition 2, a match at 2 with a voice setting plays the text,
        // while a match at 3 is updated directly.
        if (position == activity.adapter.selectedPosition && activity.viewModel.voiceSetting.value != null) {
            activity.viewModel.playText(
                activity,
                ReadScoreCallback(activity, position, result, sentence),
                result.scoreInfo.input,
            )
            return
        }
        activity.adapter.q(
            position, sentence.copy(playState = PlayState.END, scoreInfo = result.scoreInfo, isLoading = false)
        )
        activity.adapter.submitList(activity.adapter.a)
    }
}
