/*
 * Keeps the audio track popup in step with the slider during user drags. Extra 0 measures against
 * maxDuration, and any other value against the leave message's duration.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import com.google.android.material.slider.Slider

class RemediationSliderListener(private val fragment: RemediationFragment, private val extra: Int) : Slider.OnChangeListener {

    /**
     * Programmatic changes are ignored. With no leave message, the elvis returns before updating.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when {
            0 == extra -> {
                if (fromUser) {
                    fragment.updateAudioTrackPopup(slider, fragment.maxDuration)
                }
            }
            else -> if (fromUser) fragment.updateAudioTrackPopup(slider, fragment.leaveMessage?.duration ?: return)
        }
    }
}
