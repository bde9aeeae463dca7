/*
 * Control bar for video calls without push-to-talk. Each reset binds the camera toggle
 * (ToggleClickListener index 1), the camera-direction switch, the stop button, the microphone
 * toggle (index 0) and the speaker button, then refreshes the speaker icon. New listener objects
 * are created on every reset and replace the ones set before.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.view.View
import app.aicall.CallControlBase
import com.dorrinia.tantalk.R

class VideoControlBar (activity: AUIAICallInCallActivity, view: View
) : CallControlBase(activity, view) {
    override fun onReset() {
        with(payload as View) {
            findViewById<View>(R.id.btn_camera).setOnClickListener(
                ToggleClickListener(holder as AUIAICallInCallActivity,this@VideoControlBar,1)
            )
        }
        with(payload as View) {
            findViewById<View>(R.id.btn_camera_direction).setOnClickListener(
                CameraDirectionClickListener(holder as AUIAICallInCallActivity,4)
            )
        }
        bindStopButton()
        with(payload as View) {
            findViewById<View>(R.id.btn_mute_call).setOnClickListener(
                ToggleClickListener(holder as AUIAICallInCallActivity,this@VideoControlBar,0)
            )
        }
        bindSpeakerButton()
        updateSpeakerIcon()
    }
}
