/*
 * Listens for slider changes and acts only on changes made by the user, picking its action from
 * the integer given at construction. Types 0 and 1 update the reading-detail activity's track
 * popup, scaled by the recording's duration or by the leave-message duration. Any other type
 * writes the formatted slider value into a text view of the custom-read hearing activity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.google.android.material.slider.Slider
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import app.util3.DurationFormat

class ReadingDetailSliderListener(
    val activity: BaseVBActivity<*>,
    val callbackType: Int
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Each branch casts the activity to the type it expects, so a type that does not match its
        // host throws ClassCastException on the first user drag.
        when (callbackType) {
            0 -> {
                if (fromUser) (activity as AmReadingDetailActivity).let { detailActivity ->
                    detailActivity.updateTrackPopup(slider, detailActivity.recordResult.record.duration)
                }
            }
            // When the record has no leave-message info, the popup is not updated.
            1 -> {
                // 留言
                if (fromUser) (activity as AmReadingDetailActivity).let { detailActivity ->
                    detailActivity.recordResult.record.leaveMessageInfo?.let { leaveMessageInfo ->
                        detailActivity.updateTrackPopup(slider, leaveMessageInfo.duration)
                    }
                }
            }
            else -> {
                // The slider value is treated as a duration and formatted as given.
                if (fromUser) (activity as CustomReadHearActivity).binding.u.text = DurationFormat.formatDuration(value.toLong())
            }
        }
    }
}
