/*
 * Single click handler for the in-call toggle buttons, where index picks the action: 0 flips the
 * microphone, 1 flips the camera, and any other value flips the speaker. Each branch reads the
 * current setting from the session's call config and writes the opposite back through the session.
 * It then updates the button icon and label found in the presenter's view and refreshes the
 * related activity views. A null callSession throws on any click.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.aicall.CallControlBase
import com.dorrinia.tantalk.R

class ToggleClickListener(
    val activity: AUIAICallInCallActivity,
    val presenter: CallControlBase,
    val index: Int
) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(index){
            0->{
                // Example: with the microphone on, isMuteCall is false, setMicrophoneMuted(true)
                // is called, and the voice_mute icon with the mute_call label is shown.
                val isMuteCall = !activity.callSession!!.callConfig.isMicrophoneOn
                activity.callSession!!.setMicrophoneMuted(!isMuteCall)
                with(presenter.payload as View) {
                    val ivMuteCall = findViewById<ImageView>(R.id.iv_mute_call)
                    val tvMuteCall = findViewById<TextView>(R.id.tv_mute_call)
                    if (!isMuteCall) {
                        ivMuteCall.setImageResource(R.drawable.aui_ic_voice_mute)
                        tvMuteCall.setText(R.string.mute_call)
                    } else {
                        ivMuteCall.setImageResource(R.drawable.aui_ic_voice_open)
                        tvMuteCall.setText(R.string.unmute_call)
                    }
                }
                activity.updateStatusViews()
            }
            1->{
                // Despite the local name, this holds isCameraMute; a muted camera gets
                // setCameraMuted(false) and shows the preview_on icon with camera_on text, an
                // unmuted one the reverse.
                val isCameraOpened = activity.callSession!!.callConfig.isCameraMute
                activity.callSession!!.setCameraMuted(!isCameraOpened)
                with(presenter.payload as View) {
                    val ivCamera = findViewById<ImageView>(R.id.iv_camera)
                    val tvCamera = findViewById<TextView>(R.id.tv_camera)
                    if (!isCameraOpened) {
                        ivCamera.setImageResource(R.drawable.aui_ic_camera_preview_off)
                        tvCamera.setText(R.string.camera_off)
                    } else {
                        ivCamera.setImageResource(R.drawable.aui_ic_camera_preview_on)
                        tvCamera.setText(R.string.camera_on)
                    }

                }
                activity.updateVideoViews()
            }
            else->{
                val isSpeakerOn = activity.callSession!!.callConfig.enableSpeaker
                activity.callSession!!.setSpeakerEnabled(!isSpeakerOn)
                // The presenter redraws the speaker icon instead of this branch setting it
                // directly.
                presenter.updateSpeakerIcon()
            }
        }
    }

}
