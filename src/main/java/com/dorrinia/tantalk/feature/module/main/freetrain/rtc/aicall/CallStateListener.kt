/*
 * Carries connection-state changes from the agent connection into the in-call activity, and closes
 * that activity when a dialog that uses this object as its dismiss listener goes away. On each
 * state change it updates the activity's connection flag, error code and call state, then
 * refreshes the status and video views. It also starts or stops the foreground keep-alive service,
 * so the service runs only while the call is Connected.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import android.content.Intent
import android.os.SystemClock
import aiagent.AgentErrorCode
import app.agent.connection.ConnectionState
import app.agent.connection.StateListener
import com.dorrinia.tantalk.core.base.DismissListener

class CallStateListener(
    val activity: AUIAICallInCallActivity,
    val type: Int
): StateListener, DismissListener {
    override fun onStateChanged(g: ConnectionState?, h1: AgentErrorCode?) {
        when(g){
            ConnectionState.Connected->{
                activity.isConnected = true
                activity.connectedTime = SystemClock.elapsedRealtime()
                // Connection time is stamped first, because the posted DelayedCallAction index 0
                // calls updateCallDuration.
                activity.handler!!.post(DelayedCallAction(activity, 0))
            }
            ConnectionState.Over->{
                activity.isConnected = false
            }
            else->{}
        }
        // A null error code throws here, after the connection flag has already changed.
        activity.errorCode = h1!!
        activity.callState = g
        activity.updateStatusViews()
        // Every state other than Connected, Over included, stops the service.
        if (activity.callState == ConnectionState.Connected) {
            activity.startService(
                Intent(
                    activity,
                    ForegroundAliveService::class.java
                )
            )
        } else {
            activity.stopService(
                Intent(
                    activity,
                    ForegroundAliveService::class.java
                )
            )
        }
        activity.updateVideoViews()
    }

    override fun onDismiss() {
        // All type values end in finish().
        when(type){
            1->{ activity.finish() }
            2->{ activity.finish() }
            else->{ activity.finish() }
        }

    }
}
