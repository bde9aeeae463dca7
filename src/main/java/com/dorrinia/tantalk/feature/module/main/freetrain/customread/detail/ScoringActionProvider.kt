/*
 * Provides the two playback actions of a scored sentence row. Type 0 plays the reference audio at
 * the selected speed; other types play the user's recording or restart a pending one. Both find
 * the row through activityPair, return quietly when it is null, and pass a SentenceStateCallback
 * bound to the row position and adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import app.media.PlayParams

class ScoringActionProvider(
    val adapter: CustomReadDetailAdapter,
    val holder: CustomReadDetailAdapter.VH,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val pair = adapter.activityPair ?: return
                val pos = holder.absoluteAdapterPosition
                val detailAdapter = pair.adapter
                val item = detailAdapter.data[pos]
                val listId = item.listId
                val sentenceId = item.sentenceId
                // The same sentence id is used both as the lookup key and in PlayParams.
                val playSentenceId = item.sentenceId
                val viewModel = detailAdapter.viewModel
                val speed = viewModel.customReadSettings.selectedSpeed.speed
                val callback = SentenceStateCallback(pair.activity, pos, detailAdapter, 0)
                viewModel.playStandardAudio(
                    listId,
                    sentenceId,
                    pair.activity,
                    PlayParams(speed, playSentenceId, onPlayListener = callback)
                )
            }
            else -> {
                val pair = adapter.activityPair ?: return
                val pos = holder.absoluteAdapterPosition
                val detailAdapter = pair.adapter
                // If the score is still loading and the recording isn't being pronounced, the row
                // is set to START and redrawn with a partial payload. Otherwise the stored score
                // input is played, and a row without scoreInfo does nothing.
                if (detailAdapter.data[pos].isLoadingScore && !detailAdapter.data[pos].isRecordingPronouncing) {
                    detailAdapter.data[pos].recordingState = PlayState.START
                    detailAdapter.notifyItemChanged(pos, Unit)
                } else {
                    val input = detailAdapter.data[pos].scoreInfo?.input ?: return
                    detailAdapter.viewModel.playSentenceAudio(
                        pair.activity,
                        SentenceStateCallback(pair.activity, pos, detailAdapter, 1),
                        input
                    )
                }
            }
        }
    }
}
