/*
 * Handles events for the corrected-readings fragment, choosing behavior by a fixed action code
 * given at construction. Codes 0 and 1 pass page load status to the morning or afternoon loader,
 * and only while the fragment shows that half. Code 2 drives audio playback from reading events,
 * refreshing the affected row, and then clears the event. Code 3 and every other code open a web
 * page in UrlActivity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import androidx.lifecycle.lifecycleScope
import app.settings.AppSettings
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioFailure
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioPreparing
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ReadingDetailMarker
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.model.LoadStatus
import kotlinx.coroutines.launch

class CorrectedAmReadingsCallback(
    private val fragment: CorrectedAmReadingFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        val fragment = fragment
        when (action) {
            0 -> {
                // A null event is ignored, but a non-null event of another type makes this cast
                // throw.
                val status = event as LoadStatus<*>? ?: return
                if (fragment.isMorning()) {
                    fragment.showLoadStatus(status, fragment.viewModel.morningPageLoader)
                }
            }

            1 -> {
                val status = event as LoadStatus<*>? ?: return
                if (fragment.isMorning().not()) {
                    fragment.showLoadStatus(status, fragment.viewModel.afternoonPageLoader)
                }
            }

            2 -> {
                // A null marker skips the handling and also the clearing of the event at the end.
                val item = event as ReadingDetailMarker?
                item?.apply {
                    val readingEntity = item

                    when (readingEntity) {
                        is AudioPreparing -> {
                            // currentReadingState is changed in place, so the row it points to
                            // binds as LOADING after the refresh.
                            val positionInRecyclerView = fragment.currentReadingState
                            positionInRecyclerView.playStatus = PlaybackState.LOADING
                            fragment.adapter.notifyItemChanged(positionInRecyclerView.position)
                        }

                        is AudioLoadSuccess -> {
                            // The job is kept on the fragment and runs in its lifecycleScope, so
                            // it is cancelled when the fragment's lifecycle is destroyed.
                            fragment.playbackJob =
                                fragment.lifecycleScope.launch { fragment.startPlayback(readingEntity) }
                        }

                        is AudioFailure -> {
                            val failedPosition = fragment.currentReadingState.position
                            if (fragment.isMorning()) {
                                // Only the current half's playing item is reset; position -1
                                // matches no row, so every row binds as idle.
                                fragment.viewModel.morningPlayingItem.apply {
                                    position = -1
                                    playingProgress = 0f
                                    playStatus = PlaybackState.IDLE
                                }
                            } else {
                                fragment.viewModel.afternoonPlayingItem.apply {
                                    position = -1
                                    playingProgress = 0f
                                    playStatus = PlaybackState.IDLE
                                }
                            }
                            // The position is captured before the reset, so the row that was
                            // loading is the one refreshed.
                            fragment.adapter.notifyItemChanged(failedPosition)
                            // The failed audio file is removed from disk; the result of delete is
                            // not checked.
                            readingEntity.audioFile.delete()
                        }
                    }

                    // The event is cleared after each handled marker type, so a later observer
                    // reads null rather than the event already handled.
                    fragment.viewModel.readingEvent.value = null
                }
            }

            3 -> {
                // The development API host maps to the development web host and any other host to
                // the other web host, then a fixed path is appended whose last segment is others
                // here.
                val baseUrl = if (AppSettings.instance.host == "https://api-dev.example") {
                    "https://web-dev.example"
                } else {
                    "https://web.example"
                }.plus("/projects").plus("/app").plus("/fix-help/others")
                // Nothing opens when the fragment has no activity.
                fragment.activity?.let { activity ->
                    UrlActivity.start(
                        activity,
                        "",
                        baseUrl
                    )
                }
            }

            else -> {
                // Every action code other than 0 to 3 lands here and opens the same host choice
                // with the path ending in my.
                val baseUrl = if (AppSettings.instance.host == "https://api-dev.example") {
                    "https://web-dev.example"
                } else {
                    "https://web.example"
                }.plus("/projects").plus("/app").plus("/fix-help/my")
                fragment.activity?.let { activity ->
                    UrlActivity.start(
                        activity,
                        "",
                        baseUrl
                    )
                }
            }
        }
    }
}
