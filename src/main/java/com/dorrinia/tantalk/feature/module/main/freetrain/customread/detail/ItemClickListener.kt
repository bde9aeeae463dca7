/*
 * Turns taps on a custom-read detail row into an action chosen by type: select the row, toggle
 * hidden English, play the sentence, stop recording, or open the score dialog. Every branch except
 * selection needs adapter.activityPair and does nothing when it is null. The row is found through
 * holder.absoluteAdapterPosition in the pair adapter's data. Several branches reset the shared
 * AudioPlayerManager state first, so audio already playing stops before the new action.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.view.View
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ReadingDetailResultHandler
import app.media.AudioPlayerManager

class ItemClickListener(
    val adapter: CustomReadDetailAdapter,
    val holder: CustomReadDetailAdapter.VH,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Selecting another item is blocked while any sentence is recording
                if (adapter.data.any { it.isRecording }) return
                adapter.selectedPosition = holder.absoluteAdapterPosition
                // Both the row in lastSelectedPosition and the new selection are redrawn, and the
                // Unit payload asks RecyclerView for a partial rebind.
                adapter.notifyItemChanged(adapter.lastSelectedPosition, Unit)
                adapter.notifyItemChanged(adapter.selectedPosition, Unit)
                if (adapter.activityPair != null) {
                    // Playback is reset by clearing the id and timer, telling the listener it
                    // stopped, and then stopping the player; the sentence-play branch repeats this
                    // sequence.
                    AudioPlayerManager.audioId = null
                    AudioPlayerManager.timer?.cancel()
                    AudioPlayerManager.timer = null
                    AudioPlayerManager.listener?.onStop()
                    AudioPlayerManager.player?.stop()
                }
            }
            1 -> {
                val pair = adapter.activityPair ?: return
                val pos = holder.absoluteAdapterPosition
                val item = pair.adapter.data[pos]
                // With hiding on, an unscored row toggles its hidden state and a scored hidden row
                // is revealed. A scored visible row is left as it is, so scored text can't be
                // hidden again here.
                if (pair.adapter.viewModel.settings.setting.features.hideEnglish) {
                    when {
                        item.scoreInfo == null -> {
                            pair.activity.adapter.updateItem(pos, item.copy(isHidden = !item.isHidden))
                        }
                        item.isHidden -> {
                            pair.activity.adapter.updateItem(pos, item.copy(isHidden = false))
                        }
                    }
                }
            }
            2 -> {
                val pair = adapter.activityPair ?: return
                val pos = holder.absoluteAdapterPosition
                AudioPlayerManager.audioId = null
                AudioPlayerManager.timer?.cancel()
                AudioPlayerManager.timer = null
                AudioPlayerManager.listener?.onStop()
                AudioPlayerManager.player?.stop()
                val item = pair.adapter.data[pos]
                CustomReadDetailActivity.onSentenceClick(pair.activity, pair.adapter, pos, item)
            }
            3 -> {
                val pair = adapter.activityPair ?: return
                val pos = holder.absoluteAdapterPosition
                val viewModel = pair.adapter.viewModel
                val recorder = viewModel.recorder
                // The listener is detached before stop, so nothing the recorder reports while
                // stopping reaches it; the position is published only after that.
                recorder.listener = null
                viewModel.recordTimer.cancel()
                recorder.stop()
                viewModel.recordPosition.value = pos
            }
            4 -> {
                val pair = adapter.activityPair ?: return
                holder.absoluteAdapterPosition
                val viewModel = pair.adapter.viewModel
                // Unlike type 3, this leaves the recorder's listener attached and publishes no
                // position.
                viewModel.recordTimer.cancel()
                viewModel.recorder.stop()
            }
            else -> {
                val pair = adapter.activityPair ?: return
                val pos = holder.absoluteAdapterPosition
                val detailAdapter = pair.adapter
                val item = detailAdapter.data[pos]
                // No dialog opens while the score is still loading.
                if (!item.isLoadingScore) {
                    val activity = pair.activity
                    val handler = ReadingDetailResultHandler(item, activity, detailAdapter, pos, 3)
                    val fragment = ViewPagerFragment()
                    fragment.contentFactory = handler
                    fragment.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
