/*
 * Handles clicks on explore rows. The playback flag decides which clicks this instance serves.
 * Each click looks up the row's record by its binding position. Then it opens, ignores or corrects
 * the record, or it drives the shared exploreState of the view model (position, playStatus,
 * playingProgress) together with the fragment's media player.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.ignoreFeedback
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.mayCorrect
import com.dorrinia.tantalk.model.MorningReadingRecord
import intents.IntentFactory
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * Clicks of an explore row. Built as (adapter, fragment) it takes the row, ignore and advice
 * buttons; built as (fragment, adapter) the play button and the slider.
 */
class AdapterListener private constructor(
    val adapter: ExploreMrrsAdapter,
    val fragment: ExploreMrrsFragment,
    private val playback: Boolean
) : (ExploreMrrsAdapter.VH, View) -> Unit {

    /**
     * Parameter order alone picks the mode: adapter first gives the row handler, with playback
     * false.
     */
    constructor(adapter: ExploreMrrsAdapter, fragment: ExploreMrrsFragment) : this(adapter, fragment, false)

    constructor(fragment: ExploreMrrsFragment, adapter: ExploreMrrsAdapter) : this(adapter, fragment, true)

    override fun invoke(vh: ExploreMrrsAdapter.VH, view: View) {
        // When getItem gives null for this position, the click ends with no effect.
        val position = vh.bindingAdapterPosition
        val record = adapter.getItem(position) ?: return
        if (playback) {
            // The slider passes a fraction of its range: value 30 with valueTo 60 seeks to 0.5.
            // Any other view in playback mode toggles play.
            if (view.id == R.id.slider) seek(position, vh.binding.slider.value / vh.binding.slider.valueTo) else togglePlay(position, record)
            return
        }
        when (view.id) {
            // ignoring drops the row; correcting opens the record's detail ready to correct, under
            // the record lists' rule (a row here is a recording I have not corrected: a
            // correction drops it from the list)
            R.id.bt_ignore -> {
                fragment.onDone()
                adapter.remove(record)
                BaseUtils.launchInViewModelScope(fragment.viewModel) { fragment.viewModel.ignoreFeedback(record.sentenceId, record.id) }
            }
            // The advice tap does nothing when mayCorrect(0) is false.
            R.id.bt_advice -> if (fragment.mayCorrect(0)) fragment.startActivity(IntentFactory.newReadingDetailIntent(fragment.requireContext(), record.id, true))
            else -> fragment.startActivity(IntentFactory.newReadingDetailIntent(fragment.requireContext(), record.id))
        }
    }

    private fun togglePlay(position: Int, record: MorningReadingRecord) {
        val state = fragment.viewModel.exploreState
        // For the row already in state: started pauses, loading ignores the tap, and paused
        // resumes in place without reloading. Idle or completed fall through and start again from
        // the URL.
        if (state.position == position) {
            when (state.playStatus) {
                PlaybackState.STARTED -> { fragment.pausePlayback(); return }
                PlaybackState.LOADING -> return
                PlaybackState.PAUSED -> {
                    state.playStatus = PlaybackState.STARTED
                    adapter.notifyItemChanged(position)
                    fragment.mediaPlayer.start()
                    fragment.startProgressUpdates()
                    return
                }
                else -> {}
            }
        } else {
            // A different row first ends the current one, then takes over the state with its
            // progress reset to 0.
            fragment.onDone()
            state.position = position
            state.playingProgress = 0f
        }
        // Without a reading-position URL nothing starts, though the state has already moved to
        // this row.
        val url = record.getAudioUrl(MorningReadingRecord.READING_POSITION) ?: return
        // A cached file plays at once in the fragment's lifecycle scope, and the job is kept in
        // coroutineJob. Otherwise only a download is requested.
        if (ExploreMrrsFragment.isRecordCached(url)) {
            fragment.coroutineJob = fragment.lifecycleScope.launch {
                state.playStatus = PlaybackState.STARTED
                adapter.notifyItemChanged(position)
                fragment.playRecord(url)
                fragment.startProgressUpdates()
            }
        } else {
            fragment.requestRecordDownload(url)
        }
    }

    private fun seek(position: Int, fraction: Float) {
        val state = fragment.viewModel.exploreState
        // Seeks on a row that is not the one in state are ignored.
        if (state.position != position) return
        state.playingProgress = fraction
        val player = fragment.mediaPlayer
        // The progress is stored in every case, but the player moves only while started or paused.
        // For example, fraction 0.5 of a 181000 ms duration rounds to 90500.
        if (state.playStatus == PlaybackState.STARTED || state.playStatus == PlaybackState.PAUSED) {
            player.seekTo(round(fraction * player.duration).toInt())
        }
    }
}
