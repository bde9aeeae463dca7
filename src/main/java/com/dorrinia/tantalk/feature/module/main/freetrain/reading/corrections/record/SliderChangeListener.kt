/*
 * Handles value changes of an audio slider inside a list row. Kind 0 serves
 * CorrectedAmReadingsAdapter rows: it uses the adapter's touch helper to find the row's sentence,
 * then shows the slider value and elapsed time on the fragment's audio track. Any other kind
 * serves AmReadingCorrectionsAdapter rows and hands the slider and the correction's duration to
 * the detail activity's popup. Changes that do not come from the user update nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.slider.Slider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingCorrectionsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import kotlin.math.round

/**
 * Slider listener for the audio tracks of corrected sentences and corrections.
 */
class SliderChangeListener(val adapter: BaseQuickAdapter<*, *>, val holder: RecyclerView.ViewHolder, val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // A missing touch helper or a null item at the holder's position ends the handler
                // quietly.
                val touchHelper = (adapter as CorrectedAmReadingsAdapter).touchHelper
                if (touchHelper != null) {
                    val pos = holder.absoluteAdapterPosition
                    val sentence = (touchHelper.adapter as CorrectedAmReadingsAdapter).getItem(pos)
                    if (sentence != null) {
                        // With no duration the elapsed time shown is always 0.
                        val duration = sentence.scoreInfo.duration ?: 0
                        if (fromUser) {
                            with(touchHelper.fragment as CorrectedAmReadingFragment) {
                                audioTrackBinding?.audioTrackView?.value = slider.value.toInt()
                                // For value 30, valueTo 100 and duration 60, round(30 × 60 / 100)
                                // shows 18.
                                audioTrackBinding?.tvDuration?.setText(
                                    getString(
                                        R.string.format_duration,
                                        round(slider.value * duration / slider.valueTo).toInt()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val audioController = (adapter as AmReadingCorrectionsAdapter).audioController
                if (audioController != null) {
                    val pos = holder.absoluteAdapterPosition
                    // Here the user check comes before the item lookup, so non-user changes skip
                    // the lookup entirely.
                    if (fromUser) {
                        val correction = (audioController.second as AmReadingCorrectionsAdapter).getItem(pos)
                        if (correction != null) {
                            val duration = correction.duration
                            (audioController.first as AmReadingDetailActivity).updateTrackPopup(slider, duration)
                        }
                    }
                }
            }
        }
    }
}
