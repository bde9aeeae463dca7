/*
 * Runnable posted to the activity's handler that performs one action chosen by index. Indexes 0
 * and 2 refresh the call duration, 1 ends the call, and any other index sends engine message 1110
 * while the session is in a call.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import device.info.EventSink

class DelayedCallAction(
    val activity: AUIAICallInCallActivity,
    val index: Int
) : java.lang.Runnable {
    override fun run() {
        when(index){
            0->{ activity.updateCallDuration()}
            1->{ activity.endCall(false,null,null,null) }
            2->{ activity.updateCallDuration() }
            else ->{
                // This branch needs a non-null callSession or it throws.
                activity.callSession!!.apply {
                    if (isInCall.get()) {
                        (engineHolder.engine as EventSink?)?.sendMessage(1110, null)
                    }
                }
            }

        }

    }
}
