/*
 * Drives a hold-to-speak button during an in-call activity. Pressing starts push-to-talk on the
 * call session, records the press time, queues message 8888 for 60 seconds later and switches the
 * button to its speaking icon and text. Releasing or cancelling goes through releasePushToTalk.
 * That method either finishes the talk or sends engine message 1108, depending on how long the
 * press lasted, then restores the idle icon and text. pressStartTime is the state shared by the
 * two paths, and zero means no press is active.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.aicall.CallControlBase
import app.aicall.TaggedHandler
import com.dorrinia.tantalk.R
import device.info.EventSink

class AiCallController(
    val activity: AUIAICallInCallActivity,
    val presenter: CallControlBase
) : View.OnTouchListener{
    /**
     * Uptime in ms when the current press began; 0 marks no active press, so a release without a
     * matching press leaves the session and the views untouched.
     */
    var pressStartTime = 0L
    val handler = TaggedHandler(this, Looper.getMainLooper(), 7)

    /**
     * z decides whether the queued message 8888 survives; the touch path always passes false, so
     * lifting the finger drops it.
     */
    fun releasePushToTalk(z: Boolean) {
        if (activity.callSession != null && pressStartTime != 0L) {
            // Example: a press at 10,000 ms released at 10,700 ms gives 700 and finishes the talk;
            // a release at 10,300 gives 300, and exactly 500 also takes the short branch.
            val currentTimeMillis = SystemClock.uptimeMillis() - pressStartTime
            // Cleared before acting, so a later ACTION_CANCEL or repeated call finds no active
            // press.
            pressStartTime = 0L
            // A press longer than 500 ms is sent, a shorter one is cancelled
            if (currentTimeMillis > 500) {
                activity.callSession!!.finishPushToTalk()
            } else {
                activity.callSession!!.apply {
                    // The engine message goes out only while the session reports it is in a call;
                    // a null engine is skipped by the safe call.
                    if (isInCall.get()) {
                        (engineHolder.engine as EventSink?)?.sendMessage(1108, null)
                    }
                }
            }
            with(presenter.payload as View) {
                val ivPushToTalk = findViewById<ImageView>(R.id.iv_push_to_talk)
                val tvPushToTalk = findViewById<TextView>(R.id.tv_push_to_talk)
                ivPushToTalk.setImageResource(R.drawable.aui_ic_microphone_idle)
                tvPushToTalk.setText(R.string.push_to_talk)
            }
        }
        if (!z) {
            handler.removeMessages(8888)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (activity.callSession != null) {
                    activity.callSession!!.startPushToTalk()
                    pressStartTime = SystemClock.uptimeMillis()
                    // Queued on the main-looper handler; releasePushToTalk(false) removes it if
                    // the finger lifts first.
                    handler.sendEmptyMessageDelayed(8888, 60000)
                    with(presenter.payload as View) {
                        val ivPushToTalk = findViewById<ImageView>(R.id.iv_push_to_talk)
                        val tvPushToTalk = findViewById<TextView>(R.id.tv_push_to_talk)
                        ivPushToTalk.setImageResource(R.drawable.aui_ic_microphone_speaking)
                        tvPushToTalk.setText(R.string.release_to_send)
                    }
                }
                // Return true to indicate the event was handled
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                releasePushToTalk(false)

                // Return true to indicate the event was handled
                return true
            }
        }

        // Other actions, such as ACTION_MOVE, are consumed without effect.
        return true
    }
}
