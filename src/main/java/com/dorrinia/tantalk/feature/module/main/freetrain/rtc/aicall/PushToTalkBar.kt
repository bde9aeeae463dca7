/*
 * Control bar for voice-only push-to-talk calls. Each reset rebinds the stop and speaker buttons,
 * attaches a new AiCallController as the touch listener of the push-to-talk button, and then
 * refreshes the speaker icon.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.view.View
import android.view.ViewGroup
import app.aicall.CallControlBase
import com.dorrinia.tantalk.R

class PushToTalkBar(activity: AUIAICallInCallActivity, view: View
) : CallControlBase(activity, view){
    override fun onReset() {
        bindStopButton()
        bindSpeakerButton()
        with(payload as View) {
            findViewById<ViewGroup>(R.id.btn_push_to_talk).setOnTouchListener(
                AiCallController(holder as AUIAICallInCallActivity,this@PushToTalkBar)
            )
        }
        updateSpeakerIcon()
    }
}
