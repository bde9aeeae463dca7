/*
 * Handles drags on the leave-message audio slider, using index -1. Touch start shows a track popup
 * only for a cached file. Touch stop clears the activity's popup state before calling onSeekStop.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.google.android.material.slider.Slider
import app.media.AudioCache

class LeaveMessageSliderTouchListener(private val activity: AmReadingDetailActivity) :
    Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // -1 selects the leave-message audio
        activity.onSeekStart(-1)
        val leaveMessageInfo = activity.recordResult.record.leaveMessageInfo
        // onSeekStart has already run by this point, so a null audio or duration only skips the
        // popup.
        val input = leaveMessageInfo?.audio ?: return
        val duration = activity.recordResult.record.leaveMessageInfo?.duration ?: return
        if (AudioCache.getRecordFile(input).exists()) {
            with(activity) { slider.showTrackPopup(duration, input) }
        }
    }


    override fun onStopTrackingTouch(slider: Slider) {
        activity.popupWindow?.dismiss()
        activity.popupWindow = null
        activity.popupAnchor = null

        // When there is no leave-message audio, onSeekStop is never called.
        activity.recordResult.record.leaveMessageInfo?.audio?.let { value ->
            activity.onSeekStop(-1, slider, value)
        }
    }
}
