/*
 * Routes clicks in the scoring fragment by type: run the scoring helper, play the reference audio,
 * play the user's recording, stop all audio, or run the word colour helper. The play branches pass
 * PlaybackControllerImpl with 0 or 1, so the matching label lights up while that clip plays.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayerManager
import app.media.PlayParams

class ScoringClickListener(
    val fragment: CustomReadScoringFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.scoreHelper?.invoke()
            1 -> {
                val viewModel = fragment.viewModel
                val listId = fragment.item.listId
                val sentenceId = fragment.item.sentenceId
                val activity = fragment.requireActivity()
                // The hard cast throws if the host isn't an AppCompatActivity. The next branch
                // instead uses a safe cast and skips playback when no such activity is available.
                viewModel.playStandardAudio(
                    listId,
                    sentenceId,
                    activity as AppCompatActivity,
                    PlayParams(onPlayListener = PlaybackControllerImpl(fragment, 0))
                )
            }
            2 -> {
                val viewModel = fragment.viewModel
                val activity = fragment.activity as? AppCompatActivity
                if (activity != null) {
                    // A missing score input falls back to an empty string instead of skipping
                    // playback.
                    val input = fragment.item.scoreInfo?.input ?: ""
                    viewModel.playSentenceAudio(activity, PlaybackControllerImpl(fragment, 1), input)
                }
            }
            3 -> {
                // The shared player, the pending audio job and the reading controller are all
                // stopped before mediaHelper runs.
                AudioPlayerManager.audioId = null
                AudioPlayerManager.timer?.cancel()
                AudioPlayerManager.timer = null
                AudioPlayerManager.listener?.onStop()
                AudioPlayerManager.player?.stop()

                fragment.viewModel.audioJob?.cancel()
                fragment.viewModel.readingController.stop()
                fragment.mediaHelper?.invoke()
            }
            else -> fragment.wordColorHelper?.invoke()
        }
    }

}
