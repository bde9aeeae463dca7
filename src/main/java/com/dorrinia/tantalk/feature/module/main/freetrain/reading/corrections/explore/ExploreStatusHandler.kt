/*
 * Turns two observed streams into UI changes on the explore page. The audio download status drives
 * the playing row and the player, and the page load status drives the placeholder, the list and
 * the load-more footer. Type 0 selects the audio stream and any other type the paging stream. The
 * audio branch keeps position, progress and status in the view model's exploreState and rebinds
 * only the affected row. The paging branch reads idPageLoader to decide between replacing the
 * list, appending to it, or showing a placeholder.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioFailure
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioPreparing
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ReadingDetailMarker
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * Handles the audio download status and the page load status observed by
 * [ExploreMrrsFragment].
 *
 * @param fragment The [ExploreMrrsFragment] instance to access fragment members.
 * @param type An integer indicating which specific logic to execute.
 */
class ExploreStatusHandler(
    private val fragment: ExploreMrrsFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            // Audio download status
            0 -> {
                val localState = p1 as ReadingDetailMarker?
                // The tabs share the status: only the page on screen takes (and clears) it.
                if (localState != null && fragment.isResumed) {
                    when (localState) {
                        is AudioPreparing -> {
                            val playingState = fragment.viewModel.exploreState
                            playingState.playStatus = PlaybackState.LOADING
                            fragment.adapter.notifyItemChanged(playingState.position)
                        }

                        is AudioLoadSuccess -> {
                            // The job is kept in coroutineJob. Through lifecycleScope it runs on
                            // the main thread and is cancelled when the fragment's lifecycle is
                            // destroyed.
                            fragment.coroutineJob = fragment.lifecycleScope.launch {
                                val playingState = fragment.viewModel.exploreState
                                playingState.playStatus = PlaybackState.STARTED
                                fragment.adapter.notifyItemChanged(playingState.position)
                                fragment.playRecord(localState.audioUrl)
                                // Resume from the stored progress fraction
                                val seekValue = round(fragment.viewModel.exploreState.playingProgress * fragment.mediaPlayer.duration).toInt()
                                // Worked example: a stored progress of 0.25 and a duration of
                                // 20000 ms give round(5000.0) = 5000, so playback jumps a quarter
                                // of the way in, while a progress of 0 seeks to the start. The
                                // duration is read after playRecord, so it belongs to the new
                                // source.
                                fragment.mediaPlayer.seekTo(seekValue)
                                fragment.startProgressUpdates()
                            }
                        }

                        is AudioFailure -> {
                            val playingState = fragment.viewModel.exploreState
                            // The old position is saved before the reset to -1, so the row that
                            // failed is the one rebound.
                            val failedPosition = playingState.position
                            playingState.position = -1
                            playingState.playingProgress = 0.0f
                            playingState.playStatus = PlaybackState.IDLE
                            fragment.adapter.notifyItemChanged(failedPosition)
                            localState.audioFile.delete()
                        }
                    }
                    // Writing null marks the status as consumed; the null check above skips null
                    // values, so the same status is not handled twice.
                    fragment.viewModel.downloadStatus.value = null
                }
            }

            // Page load status
            else -> {
                val status = p1 as LoadStatus<*>
                val idPageLoader = fragment.viewModel.idPageLoader

                when (status) {
                    is LoadStatus.Loading -> {
                        val placeHolder = fragment.placeHolderLazy.value as PlaceHolder
                        val context = fragment.context
                        // Without a context (fragment not attached) the placeholder is left
                        // unchanged, and the same check guards every placeholder update below.
                        if (context != null) {
                            placeHolder.setLoading(context)
                        }
                    }

                    is LoadStatus.Failure -> {
                        // A failure on the first page replaces the screen with the placeholder,
                        // whose retry calls loadNextPage. A failure on a later page only puts the
                        // footer into an error state carrying the error.
                        if (idPageLoader.isFirstPage) {
                            val placeHolder = fragment.placeHolderLazy.value as PlaceHolder
                            val context = fragment.context
                            if (context != null) {
                                placeHolder.setFailure(context) { fragment.loadNextPage() }
                            }
                        } else {
                            fragment.loadMoreAdapterLazy.value.loadState = LoadState.Error(status.error)
                        }
                    }

                    is LoadStatus.Success<*> -> {
                        // An empty adapter is treated like a first page, so the loaded data
                        // replaces the list instead of being appended.
                        if (idPageLoader.isFirstPage || fragment.contentAdapter.items.isEmpty()) {
                            if (idPageLoader.isEmpty()) {
                                val placeHolder = fragment.placeHolderLazy.value as PlaceHolder
                                val context = fragment.context
                                if (context != null) {
                                    placeHolder.setLoadEmpty(context, fragment.getString(R.string.label_no_exploration_of_correct))
                                }
                            } else {
                                (fragment.placeHolderLazy.value as PlaceHolder).hide()
                                fragment.binding.rvExploreMrrs.setVisibility(View.VISIBLE)
                                fragment.adapter.submitList(idPageLoader.pagingData)
                                // NotLoading with isLastPage true tells the footer no more pages
                                // follow; false leaves it ready to load the next one.
                                fragment.loadMoreAdapterLazy.value.loadState = LoadState.NotLoading(idPageLoader.isLastPage)
                            }
                        } else {
                            fragment.contentAdapter.addAll(idPageLoader.pagingData)
                            fragment.loadMoreAdapterLazy.value.loadState = LoadState.NotLoading(idPageLoader.isLastPage)
                        }
                    }
                }
            }
        }
    }
}
