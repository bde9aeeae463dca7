/*
 * Handles drags on the leave-message slider, using channel 1 for the fragment's seek helpers.
 * Starting a drag pauses playback and, when the message audio exists as a local record file, shows
 * a time popup; releasing removes the popup and seeks to the new position.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import com.google.android.material.slider.Slider
import app.media.AudioCache

class LeaveMessageTouchListener(private val fragment: RemediationFragment) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        RemediationFragment.pauseForSeek(fragment, 1)
        fragment.leaveMessage?.run {
            if (AudioCache.getRecordFile(audio).exists()) {
                RemediationFragment.showAudioTrackPopup(duration, slider, fragment, audio)
            }
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.audioTrackPopup?.dismiss()
        fragment.audioTrackPopup = null
        fragment.audioTrackBinding = null
        // With no leave message, the elvis returns before seeking, so the popup is still cleared
        // but nothing plays.
        RemediationFragment.seekAndPlay(1, fragment.binding.leaveMessageLayout.slider, fragment, fragment.leaveMessage?.audio ?: return)
    }
}
