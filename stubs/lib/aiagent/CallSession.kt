// Stand-in for the call engine of Aliyun's AI agent kit (ARTCAICallEngine), an outside service
// that is not served. Only the members the app calls; it keeps the call settings it is given, joins
// the stand-in ARTC channel and talks to the stand-in agent over its data channel: the app's
// messages (push-to-talk start/finish/cancel, mode switch, voiceprint reset) go out through the
// app's EventSink and the agent's answers (its state, both sides' subtitles, notices) come back
// through the engine's data-channel notify and are handed to the app's callback.
package aiagent

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.cache.AppRecordUtils
import com.alivc.rtc.AliRtcEngine
import device.info.EventSink
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

open class CallSession(val context: AppCompatActivity?, val appId: String?) {

    /** The RTC client of the call; its engine is null until a channel is joined. */
    class RtcClient {
        @JvmField
        var engine: AliRtcEngine? = null
    }

    /** Holds the agent's message channel once the call has started. */
    class EngineHolder {
        @JvmField
        var engine: Any? = null
    }

    class State {
        @JvmField
        var highlighted = false
    }

    class AudioState {
        @JvmField
        var speakerOn = true
    }

    /**
     * The engine's callback, under the kit's own member names (the engine's tasks call these); the
     * app implements it under other names in AppRecordUtils, see [ChannelCallback].
     */
    interface Callback {
        fun onCallBegin()
        fun onCallEnd()
        fun onErrorOccurs(code: AgentErrorCode)
        fun onRobotStateChanged(oldState: AgentState, newState: AgentState)
        fun onUserSpeaking(speaking: Boolean)
        fun onUserAsrSubtitleNotify(text: String, end: Boolean, sentenceId: Int, status: VoicePrintStatus)
        fun onAIAgentSubtitleNotify(text: String, end: Boolean, sentenceId: Int)
        fun onNetworkStatusChanged(uid: String, quality: NetworkQuality)
        fun onAgentWillLeave(reason: Int, message: String)
        fun onHumanTakeoverWillStart(mode: Int, uid: String)
        fun onHumanTakeoverConnected(uid: String)
        fun onPushToTalk(enabled: Boolean) {}
        fun onVoicePrintEnable(enabled: Boolean) {}
        fun onVoicePrintCleared() {}
        fun onAgentMessage(message: String) {}
        fun onReceivedAgentCustomMessage(message: String) {}
        fun onAgentNotify(code: Int, message: String) {}
    }

    /** Hands the kit's callbacks to the app's callback (AgentSessionParams.channel). */
    class ChannelCallback(private val app: AppRecordUtils) : Callback {
        override fun onCallBegin() = app.release()
        override fun onCallEnd() = app.flush()
        override fun onErrorOccurs(code: AgentErrorCode) = app.setListener(code)
        override fun onRobotStateChanged(oldState: AgentState, newState: AgentState) = app.applyDiff(oldState, newState)
        override fun onUserSpeaking(speaking: Boolean) = app.setEnabled(speaking)
        override fun onUserAsrSubtitleNotify(text: String, end: Boolean, sentenceId: Int, status: VoicePrintStatus) =
            app.configure(text, end, sentenceId, status)
        override fun onAIAgentSubtitleNotify(text: String, end: Boolean, sentenceId: Int) = app.logMessage(sentenceId, text, end)
        override fun onNetworkStatusChanged(uid: String, quality: NetworkQuality) = app.setCallback(uid, quality)
        override fun onAgentWillLeave(reason: Int, message: String) = app.notifyProgress(reason, message)
        override fun onHumanTakeoverWillStart(mode: Int, uid: String) = app.reportStatus(mode, uid)
        override fun onHumanTakeoverConnected(uid: String) = app.setKey(uid)
    }

    @JvmField
    var callConfig = ArtcAiCallConfig()

    @JvmField
    val isInCall = AtomicBoolean(false)

    @JvmField
    var engineHolder = EngineHolder()

    @JvmField
    val rtcClient = RtcClient()

    @JvmField
    var userId: String? = null

    /** The id of the agent instance serving this call. */
    @JvmField
    var instanceId: String? = null

    @JvmField
    var peerId: String? = null

    @JvmField
    val state = State()

    @JvmField
    val audioState = AudioState()

    @JvmField
    var callback: Callback? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private var robotState = AgentState.Listening

    open fun setMicrophoneMuted(muted: Boolean) {
        callConfig.isMicrophoneOn = !muted
    }

    open fun setCameraMuted(muted: Boolean) {
        callConfig.isCameraMute = muted
    }

    open fun setSpeakerEnabled(enabled: Boolean) {
        callConfig.enableSpeaker = enabled
        audioState.speakerOn = enabled
    }

    /** Joins the call's channel with the token of POST /ai_call/auth; the agent joins with it. */
    open fun call(token: String) {
        val engine = AliRtcEngine.getInstance(context, "")
        engine.setRtcEngineEventListener(object : AliRtcEngine.AliRtcEngineEventListener() {
            override fun onJoinChannelResult(result: Int, channel: String?, userId: String?, elapsed: Int) {
                if (result != 0) {
                    handler.post { callback?.onErrorOccurs(AgentErrorCode.ConnectionFailed) }
                    return
                }
                isInCall.set(true)
                engineHolder.engine = EventSink(this@CallSession, 0)
                handler.post { callback?.onCallBegin() }
                handler.post(NetworkQualityTask(this@CallSession, AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkExcellent, userId))
            }
        })
        engine.setRtcEngineNotify(object : AliRtcEngine.AliRtcEngineNotify() {
            override fun onDataChannelMessage(uid: String?, msg: AliRtcEngine.AliRtcDataChannelMsg) {
                val json = JSONObject(String(msg.data, StandardCharsets.UTF_8))
                handler.post { onAgentMessage(json.optInt("type"), json.optJSONObject("data") ?: JSONObject()) }
            }
        })
        rtcClient.engine = engine
        instanceId = UUID.randomUUID().toString()
        peerId = "agent-$instanceId"
        engine.joinChannel(token, instanceId, userId, userId)
    }

    /** One message of the agent, as the kit's engine reads it. */
    private fun onAgentMessage(type: Int, data: JSONObject) {
        val cb = callback ?: return
        when (type) {
            1001 -> {
                val old = robotState
                robotState = AgentState.values()[data.optInt("state", 0).coerceIn(0, 2)]
                cb.onRobotStateChanged(old, robotState)
            }
            1002 -> cb.onAIAgentSubtitleNotify(data.optString("text"), data.optBoolean("end"), data.optInt("sentenceId"))
            1003 -> cb.onUserAsrSubtitleNotify(
                data.optString("text"), data.optBoolean("end"), data.optInt("sentenceId"),
                VoicePrintStatus.valueOf(data.optString("voiceprint", VoicePrintStatus.Disable.name))
            )
            1004 -> handler.post(AgentNotifyTask(this, data.optString("message"), data.optInt("code"), 0))
            1005 -> handler.post(AgentNotifyTask(data.optInt("code"), data.optString("message"), this))
            1006 -> handler.post(AgentNotifyTask(this, data.optString("uid"), data.optInt("mode"), 2))
            1007 -> handler.post(AgentMessageTask(2, data.optString("uid"), this))
            1008 -> handler.post(AgentMessageTask(1, data.toString(), this))
            1009 -> cb.onVoicePrintCleared()
        }
    }

    private fun send(type: Int, data: JSONObject?) {
        if (isInCall.get()) {
            (engineHolder.engine as EventSink?)?.sendMessage(type, data)
        }
    }

    /** Switches between talking freely and push-to-talk, as the kit's enablePushToTalk does. */
    open fun enablePushToTalk(enabled: Boolean) {
        callConfig.enablePushToTalk = enabled
        send(1106, JSONObject().put("enable", enabled))
        handler.post(BooleanNotifyTask(this, enabled, 0))
    }

    private var pushToTalkStart = 0L

    open fun startPushToTalk() {
        pushToTalkStart = android.os.SystemClock.uptimeMillis()
        send(1107, null)
    }

    open fun finishPushToTalk() {
        send(1109, JSONObject().put("duration", android.os.SystemClock.uptimeMillis() - pushToTalkStart))
    }

    /** Leaves the channel; the call is over. */
    open fun handup() {
        if (isInCall.getAndSet(false)) {
            rtcClient.engine?.leaveChannel()
            rtcClient.engine?.destroy()
            callback?.onCallEnd()
        }
    }
}
