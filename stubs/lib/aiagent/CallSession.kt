// Stand-in for the call engine of Aliyun's AI agent kit (ARTCAICallEngine), an outside service
// that is not served. Only the members the app calls; it keeps the call settings it is given and
// talks to no agent.
package aiagent

import androidx.appcompat.app.AppCompatActivity
import com.alivc.rtc.AliRtcEngine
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

    open fun startPushToTalk() {}

    open fun finishPushToTalk() {}
}
