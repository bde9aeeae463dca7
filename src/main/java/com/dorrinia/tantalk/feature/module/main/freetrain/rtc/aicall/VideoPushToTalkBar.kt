/*
 * Control bar for video calls with push-to-talk. Each reset binds the camera toggle and the
 * camera-direction switch as the plain video bar does, then the stop and speaker buttons. Instead
 * of a microphone toggle, it attaches a new AiCallController to the push-to-talk button and ends
 * with a speaker icon refresh.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.view.View
import android.view.ViewGroup
import app.aicall.CallControlBase
import com.dorrinia.tantalk.R

class VideoPushToTalkBar (activity: AUIAICallInCallActivity, view: View
) : CallControlBase(activity, view) {
    override fun onReset() {
        with(payload as View) {
            findViewById<View>(R.id.btn_camera).setOnClickListener(
                ToggleClickListener(holder as AUIAICallInCallActivity,this@VideoPushToTalkBar,1)
            )
        }
        with(payload as View) {
            findViewById<View>(R.id.btn_camera_direction).setOnClickListener(
                CameraDirectionClickListener(holder as AUIAICallInCallActivity,4)
            )
        }
        bindStopButton()
        bindSpeakerButton()
        with(payload as View) {
            // A touch listener rather than a click listener, because AiCallController acts on
            // press and release separately.
            findViewById<ViewGroup>(R.id.btn_push_to_talk).setOnTouchListener(
                AiCallController(holder as AUIAICallInCallActivity,this@VideoPushToTalkBar)
            )
        }
        updateSpeakerIcon()
    }

}
