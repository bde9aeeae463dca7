/*
 * Routes each AppRecordUtils callback to one of two receivers, chosen by the mode fixed at
 * construction. In mode 1 the target is an AgentSessionParams and every call is forwarded to its
 * nullable status, which is skipped when null; release, flush and setListener also report a
 * ConnectionState. In other modes the target, where used, is an AUIAICallInCallActivity, and calls
 * update its fields, subtitles, toasts and dialogs. Several methods give mode 0 an explicit empty
 * branch, but others send mode 0 to the activity path.
 */
package app.aicall

import android.view.View
import app.agent.connection.AgentSessionParams
import app.agent.connection.ConnectionState
import app.cache.AppRecordUtils
import app.util3.ToastHelper
import aiagent.AgentErrorCode
import aiagent.AgentState
import aiagent.AgentType
import aiagent.NetworkQuality
import aiagent.VoicePrintStatus
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.DelayedCallAction
import java.util.Objects

/**
 * The target must match the mode: AgentSessionParams for mode 1, and AUIAICallInCallActivity for
 * any other mode that reaches an activity branch. A mismatch throws ClassCastException at the
 * cast.
 */
class ConnectionTask(
    val target: Any,
    val mode: Int
) : AppRecordUtils() {

    private fun doNothing() { }

    private fun skip() { }

    private fun ignore() { }

    private fun pass() { }

    private fun noOp() { }

    private fun idle() { }

    private fun rest() { }

    private fun hold() { }

    private fun ignoreText(data: String) { }

    private fun skipText(data: String) { }

    private fun ignoreCode(code: Int, data: String) { }

    override fun setToken(uid: String) {
        // Only mode 1 acts here. The safe call means a null status drops the uid without error.
        when (mode) { 0 -> { } 1 -> { val t = target as AgentSessionParams; t.status?.setToken(uid) } else -> { } }
    }

    override fun setEnabled(enabled: Boolean) {
        // Mode 0 falls into the else branch here, so its target must be the activity. The enabled
        // value becomes muted as is, and updateStatus then redraws from it.
        when (mode) {
            1 -> { val t = target as AgentSessionParams; t.status?.setEnabled(enabled) }
            else -> { val t = target as AUIAICallInCallActivity; t.muted = enabled; t.updateStatus() }
        }
    }

    override fun clearCache() {
        when (mode) {
            0 -> { }
            1 -> { val t = target as AgentSessionParams; t.status?.clearCache() }
            else -> { }
        }
    }

    override fun setDebug(debug: Boolean) {
        when (mode) {
            0 -> { }
            1 -> { val t = target as AgentSessionParams; t.status?.setDebug(debug) }
            else -> { }
        }
    }

    override fun recordEvent(code: Int, uid: String) {
        when (mode) { 0 -> { } 1 -> { val t = target as AgentSessionParams; t.status?.recordEvent(code, uid) } else -> { } }
    }

    override fun logMessage(index: Int, text: String, flag: Boolean) {
        when (mode) {
            1 -> { val t = target as AgentSessionParams; t.status?.logMessage(index, text, flag) }
            else -> { (target as AUIAICallInCallActivity).subtitleView.updateSubtitle(index, text, false) }
        }
    }

    override fun applyDiff(oldState: AgentState, newState: AgentState) {
        when (mode) {
            // robotState is set before updateStatus so the refresh reads the new state. oldState
            // is not consulted on this path.
            1 -> { val t = target as AgentSessionParams; t.status?.applyDiff(oldState, newState) }
            else -> { newState.ordinal; val t = target as AUIAICallInCallActivity; t.robotState = newState; t.updateStatus() }
        }
    }

    override fun refresh() {
        when (mode) { 0 -> { } 1 -> { val t = target as AgentSessionParams; t.status?.refresh() } else -> { } }
    }

    override fun start() {
        when (mode) {
            // The subtitle bar is hidden only for an avatar agent whose flag is still unset
            1 -> { val t = target as AgentSessionParams; t.status?.start() }
            else -> { val t = target as AUIAICallInCallActivity; val owner = t.subtitleView.activity as AUIAICallInCallActivity; if (owner.agentType == AgentType.AvatarAgent && !owner.inCall) { owner.findViewById<View>(R.id.ll_subtitle).visibility = View.GONE } else { owner.findViewById<View>(R.id.ll_subtitle).visibility = View.VISIBLE }; t.inCall = true }
        }
    }

    override fun stop() {
        when (mode) { 0 -> { } 1 -> { val t = target as AgentSessionParams; t.status?.stop() } else -> { } }
    }

    override fun notifyProgress(code: Int, message: String) {
        // code 2001: the agent leaves after a long idle time
        when (mode) {
            1 -> { val t = target as AgentSessionParams; t.status?.notifyProgress(code, message) }
            else -> { val t = target as AUIAICallInCallActivity; if (code != 2001) { ToastHelper.show(t, R.string.ai_agent_leave_notify_default, 0) }; t.leaveCall() }
        }
    }

    override fun release() {
        when (mode) {
            0 -> { }
            // notifyState runs after status.release, and it runs even when status is null, so
            // listeners still see Connected with no error.
            1 -> { val t = target as AgentSessionParams; t.status?.release(); t.notifyState(ConnectionState.Connected, AgentErrorCode.None) }
            else -> { }
        }
    }

    override fun flush() {
        when (mode) {
            0 -> { }
            // Same pattern as release, but it reports the Over state.
            1 -> { val t = target as AgentSessionParams; t.status?.flush(); t.notifyState(ConnectionState.Over, AgentErrorCode.None) }
            else -> { }
        }
    }

    override fun setListener(errorCode: AgentErrorCode) {
        when (mode) {
            // Mode 1 reports Error carrying the same code it received. On the activity path, only
            // AgentConcurrentLimit has a visible effect, a confirm dialog; other codes do nothing.
            1 -> { val t = target as AgentSessionParams; t.status?.setListener(errorCode); t.notifyState(ConnectionState.Error, errorCode) }
            else -> { errorCode.toString(); if (errorCode == AgentErrorCode.AgentConcurrentLimit) { val t = target as AUIAICallInCallActivity; t.showConfirmDialog(false, t.getString(R.string.token_resource_exhausted), t.getString(R.string.label_sure), DelayedCallAction(t, 3)) } }
        }
    }

    override fun setKey(takeoverUid: String) {
        when (mode) {
            // On the activity path, takeoverUid is not shown. Only a fixed connect toast appears.
            1 -> { val t = target as AgentSessionParams; t.status?.setKey(takeoverUid) }
            else -> { ToastHelper.show(target as AUIAICallInCallActivity, R.string.ai_agent_human_takeover_connect, 0) }
        }
    }

    override fun reportStatus(code: Int, takeoverUid: String) {
        when (mode) {
            // The activity path ignores both code and takeoverUid and shows the will-start toast.
            1 -> { val t = target as AgentSessionParams; t.status?.reportStatus(code, takeoverUid) }
            else -> { ToastHelper.show(target as AUIAICallInCallActivity, R.string.ai_agent_human_takeover_will_start, 0) }
        }
    }

    override fun setCallback(uid: String, quality: NetworkQuality) {
        when (mode) {
            // Only mode 1 applies the quality report; other modes change no state.
            0 -> { Objects.toString(quality) }
            1 -> { val t = target as AgentSessionParams; t.status?.setCallback(uid, quality) }
            else -> { quality.toString() }
        }
    }

    override fun setActive(active: Boolean) {
        when (mode) {
            // The active flag is stored before updateLayout so the layout reflects it.
            1 -> { val t = target as AgentSessionParams; t.status?.setActive(active) }
            else -> { val t = target as AUIAICallInCallActivity; t.active = active; t.updateLayout() }
        }
    }

    override fun setName(data: String) {
        when (mode) { 0 -> { } 1 -> { val t = target as AgentSessionParams; t.status?.setName(data) } else -> { } }
    }

    override fun configure(text: String, flag: Boolean, index: Int, status: VoicePrintStatus) {
        when (mode) {
            // The subtitle is updated with true as its final argument. Only SpeakerNotRecognized
            // then opens a dialog offering a voiceprint reset, built with the same
            // DelayedCallAction(t, 3) as the concurrent-limit dialog.
            1 -> { val t = target as AgentSessionParams; t.status?.configure(text, flag, index, status) }
            else -> { status.toString(); val t = target as AUIAICallInCallActivity; t.subtitleView.updateSubtitle(index, text, true); if (status == VoicePrintStatus.SpeakerNotRecognized || status == VoicePrintStatus.SpeakerRecognized) { }; if (status == VoicePrintStatus.SpeakerNotRecognized) { t.showConfirmDialog(true, t.resources.getString(R.string.main_speaker_not_recognized), t.resources.getString(R.string.reset_voiceprint), DelayedCallAction(t, 3)) } }
        }
    }
}
