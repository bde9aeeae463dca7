/*
 * Handles drags on the recording slider with channel 0, the fragment's audioPath and maxDuration.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import com.google.android.material.slider.Slider
import app.media.AudioCache

class RecordingTouchListener(private val fragment: RemediationFragment) : Slider.OnSliderTouchListener {

    /**
     * The popup only appears when the recording file exists.
     */
    override fun onStartTrackingTouch(slider: Slider) {
        RemediationFragment.pauseForSeek(fragment, 0)
        if (AudioCache.getRecordFile(fragment.audioPath).exists()) {
            val resolvedPath = fragment.audioPath
            RemediationFragment.showAudioTrackPopup(fragment.maxDuration, slider, fragment, resolvedPath)
        }
    }

    /**
     * Popup state is cleared first; the seek then happens whether or not the file exists.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        fragment.audioTrackPopup?.dismiss()
        fragment.audioTrackPopup = null
        fragment.audioTrackBinding = null
        RemediationFragment.seekAndPlay(0, slider, fragment, fragment.audioPath)
    }
}
