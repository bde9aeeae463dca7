// Stand-in for the in-call screen of Aliyun's AI-call UI kit (AUIAICallInCallActivity), which is
// not served. Only the members the app calls; the ARTC engine behind it is a stand-in as well.
package com.aliyun.auikits.aicall

import aiagent.AgentState
import aiagent.CallSession
import aiagent.AgentType
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import aiagent.AgentErrorCode
import app.agent.connection.ConnectionState
import app.aicall.SubtitleView

open class AUIAICallInCallActivity : AppCompatActivity() {
    var muted = false
    var robotState: AgentState? = null
    var inCall = false
    var agentType: AgentType? = null
    var active = false
    lateinit var subtitleView: SubtitleView

    /** The call engine; null until the call is set up. */
    var callSession: CallSession? = null

    var handler: Handler? = Handler(Looper.getMainLooper())
    var isConnected = false
    var connectedTime = 0L
    var errorCode: AgentErrorCode = AgentErrorCode.None
    var callState: ConnectionState? = null
    var showAvatarSubtitle = false

    /** Leaves the call and releases the engine; the screen stays open. */
    open fun releaseCall() {
        callSession = null
    }

    open fun updateStatus() {}
    open fun updateLayout() {}
    open fun updateStatusViews() {}
    open fun updateVideoViews() {}
    open fun updateCallDuration() {}

    open fun showConfirmDialog(cancelable: Boolean, message: String, confirm: String, action: Any?) {}

    /** Ends the call and closes the screen. */
    open fun endCall(rate: Boolean, reason: Any?, extra: Any?, callback: Any?) {
        finish()
    }

    open fun leaveCall() {
        finish()
    }
}
