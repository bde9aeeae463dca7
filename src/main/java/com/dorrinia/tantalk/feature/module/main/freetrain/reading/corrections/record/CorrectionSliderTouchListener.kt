/*
 * Handles drag gestures on one row's seek slider in the corrected-readings list and keeps the
 * fragment's single MediaPlayer and shared playback state in step with them. When a drag starts,
 * it stops the list from scrolling, cancels the fragment's playback job and pauses or stops the
 * player. It also marks the previous playback row as paused or idle and, if the row's recording is
 * cached, shows a waveform popup above the slider. When the drag ends, it removes that popup and
 * stores the row and slider fraction in the shared PlayingItem. It then either asks for the
 * missing recording to be downloaded or launches playback in the fragment's lifecycle scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.AudioTrackView
import com.dorrinia.tantalk.databinding.DialogAudioTrackBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.ScoreInfo
import kotlinx.coroutines.launch
import app.media.AudioCache
import reading.ReadingTouchContext
import kotlin.math.round

/**
 * Both callbacks do nothing when the adapter's touchHelper is null, and they assume its fragment
 * is a CorrectedAmReadingFragment, since the cast would throw otherwise.
 */
class CorrectionSliderTouchListener(
    val adapter: CorrectedAmReadingsAdapter, val holder: CorrectedAmReadingsAdapter.VH
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        val touchContext: ReadingTouchContext? = adapter.touchHelper
        if (touchContext != null) {
            val position = holder.absoluteAdapterPosition
            val playButton: ImageView = holder.binding.ivPlay
            val fragment = touchContext.fragment as CorrectedAmReadingFragment
            // Without this the RecyclerView could take a horizontal drag as a scroll gesture;
            // onStopTrackingTouch hands interception back with false.
            fragment.binding.list.requestDisallowInterceptTouchEvent(true)
            fragment.cancelPlaybackJob()
            val mediaPlayer: MediaPlayer = fragment.player
            if (mediaPlayer.isPlaying) {
                // Audio of the row being dragged is paused so it can resume later, while another
                // row's audio is stopped; every pending callback and message on the fragment's
                // handler is dropped in both cases.
                if (fragment.currentReadingState.position == position) {
                    mediaPlayer.pause()
                } else {
                    mediaPlayer.stop()
                }
                fragment.handler.removeCallbacksAndMessages(null)
            }
            if (fragment.currentReadingState.playStatus == PlaybackState.LOADING ||
                fragment.currentReadingState.playStatus == PlaybackState.STARTED ||
                fragment.currentReadingState.playStatus == PlaybackState.PAUSED
            ) {
                // The dragged row becomes PAUSED and any other row becomes IDLE; for example, if
                // row 3 is STARTED and the user drags row 5, row 3 turns IDLE and is redrawn.
                fragment.currentReadingState.playStatus =
                    if (fragment.currentReadingState.position == position) PlaybackState.PAUSED else PlaybackState.IDLE
                fragment.adapter.notifyItemChanged(fragment.currentReadingState.position)
            }
            val item: CorrectedSentence? = (touchContext.adapter as CorrectedAmReadingsAdapter).getItem(position)
            val scoreInfo: ScoreInfo? = item?.scoreInfo
            if (scoreInfo != null) {
                // A row without scoreInfo gets no preview, matching onStopTrackingTouch, which
                // checks for null.
                val input = scoreInfo.input
                // A missing duration counts as 0, so the popup label then reads 0.
                val duration = scoreInfo.duration ?: 0
                if (AudioCache.getRecordFile(input).exists()) {
                    val popup = fragment.popupWindow
                    // Only one popup is shown at a time; if one is already showing, this touch
                    // start leaves it unchanged.
                    if (popup == null || !popup.isShowing) {
                        val binding = DialogAudioTrackBinding.inflate(fragment.layoutInflater)
                        val absolutePath = AudioCache.getRecordFile(input).absolutePath
                        val audioData = com.bumptech.glide.c_2.v(absolutePath)
                        val trackView: AudioTrackView = binding.audioTrackView
                        trackView.audioData = audioData
                        val valueFrom = slider.valueFrom.toInt()
                        val valueTo = slider.valueTo.toInt()
                        trackView.minValue = valueFrom
                        trackView.maxValue = valueTo
                        // The track view copies the slider's range and thumb value; the label
                        // below scales the duration, so value 50 of valueTo 100 with duration 30
                        // gives round(15.0) = 15.
                        trackView.value = slider.value.toInt()
                        // Seconds at the thumb position, scaled from the recording's duration
                        binding.tvDuration.text = fragment.getString(
                            R.string.format_duration,
                            round(slider.value * duration / slider.valueTo).toInt()
                        )
                        // The popup is measured ahead of time, at the fragment root's full width
                        // and the fixed spacing_46 height, so that its measured size can set both
                        // the window size and the vertical offset.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            fragment.binding.root.width, View.MeasureSpec.EXACTLY
                        )
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(
                            fragment.resources.getDimensionPixelSize(R.dimen.spacing_46), View.MeasureSpec.EXACTLY
                        )
                        val root: View = binding.root
                        root.measure(widthSpec, heightSpec)
                        val window = PopupWindow(root, root.measuredWidth, root.measuredHeight)
                        // The window is neither focusable nor touchable outside, so it stays up
                        // until onStopTrackingTouch dismisses it.
                        window.setBackgroundDrawable(ColorDrawable())
                        window.isOutsideTouchable = false
                        window.isFocusable = false
                        // The drop-down would appear below the slider; the negative offset of the
                        // slider's height plus the popup's height places it directly above
                        // instead.
                        window.showAsDropDown(slider, 0, -slider.height - root.measuredHeight)
                        // Both references are kept on the fragment so that the release callback
                        // can dismiss the popup and clear them.
                        fragment.popupWindow = window
                        fragment.audioTrackBinding = binding
                    }
                }
            }
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        val touchContext: ReadingTouchContext? = adapter.touchHelper
        if (touchContext != null) {
            val position = holder.absoluteAdapterPosition
            val playButton: ImageView = holder.binding.ivPlay
            val fragment = touchContext.fragment as CorrectedAmReadingFragment
            // The popup and its binding are cleared before any row checks, so no popup outlives a
            // drag, even for a row without data.
            fragment.popupWindow?.dismiss()
            fragment.popupWindow = null
            fragment.audioTrackBinding = null
            val recyclerView: RecyclerView = fragment.binding.list
            var positionChanged = false
            recyclerView.requestDisallowInterceptTouchEvent(false)
            val item: CorrectedSentence? = (touchContext.adapter as CorrectedAmReadingsAdapter).getItem(position)
            if (item != null) {
                val scoreInfo: ScoreInfo? = item.scoreInfo
                if (scoreInfo != null) {
                    val input = scoreInfo.input
                    if (input != null) {
                        // The old position is captured before it is overwritten, so that row can
                        // be redrawn back to its idle look.
                        val previousPosition = fragment.currentReadingState.position
                        if (position != fragment.currentReadingState.position) {
                            positionChanged = true
                        }
                        val playingItem: PlayingItem = fragment.currentReadingState
                        // Progress is stored as a fraction of the slider range; for example, value
                        // 25 with valueTo 100 stores 0.25.
                        playingItem.playingProgress = slider.value / slider.valueTo
                        playingItem.position = position
                        if (positionChanged) {
                            fragment.adapter.notifyItemChanged(previousPosition)
                        }
                        // When the recording is not cached, a download is requested and nothing
                        // plays, even though position and progress have already been updated.
                        if (!AudioCache.getRecordFile(input).exists()) {
                            fragment.viewModel.downloadAudio(AudioCache.getRecordFile(input), input)
                            return
                        }
                        // The job is kept on the fragment so that the next drag's
                        // cancelPlaybackJob can cancel it; positionChanged tells playOrStart
                        // whether a different row was chosen.
                        fragment.playbackJob = fragment.lifecycleScope.launch {
                            fragment.playOrStart(positionChanged, input)
                        }
                    }
                }
            }
        }
    }
}
