/*
 * Handles drags on the record's own reading audio slider, using index -2. Touch start shows a
 * track popup when the input file exists. Touch stop clears the activity's popup state and then
 * calls onSeekStop.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.google.android.material.slider.Slider

class ReadingSliderTouchListener(private val activity: AmReadingDetailActivity) :
    Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // -2 selects the record's own reading audio
        activity.onSeekStart(-2)
        if (activity.audioFileExists(activity.recordResult.record.input)) {
            val input = activity.recordResult.record.input
            val duration = activity.recordResult.record.duration
            with(activity) { slider.showTrackPopup(duration, input) }
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        activity.popupWindow?.dismiss()
        activity.popupWindow = null
        activity.popupAnchor = null

        // Unlike the leave-message listener, this always calls onSeekStop with record.input,
        // without a null check.
        val value = activity.recordResult.record.input
        activity.onSeekStop(-2, slider, value)
    }
}
