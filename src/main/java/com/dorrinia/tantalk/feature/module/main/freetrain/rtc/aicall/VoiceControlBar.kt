/*
 * Control bar for voice calls without push-to-talk. Each reset binds the stop button, a microphone
 * toggle (ToggleClickListener index 0) and the speaker button, then refreshes the speaker icon.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.view.View
import app.aicall.CallControlBase
import com.dorrinia.tantalk.R

class VoiceControlBar(
    activity: AUIAICallInCallActivity,
    view: View
) : CallControlBase(activity, view) {
    override fun onReset() {
        bindStopButton()
        with(payload as View) {
            findViewById<View>(R.id.btn_mute_call).setOnClickListener(
                ToggleClickListener(holder as AUIAICallInCallActivity,this@VoiceControlBar,0)
            )
        }
        bindSpeakerButton()
        updateSpeakerIcon()
    }

}
