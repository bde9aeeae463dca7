/*
 * Wraps a typed payload in a JSON envelope with sender and receiver ids from a call session, then
 * sends it as a custom message on that session's RTC data channel. miMaContext must hold a
 * CallSession before sendMessage runs, or the cast throws.
 */
package device.info

import aiagent.CallSession
import com.alivc.rtc.AliRtcEngine
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

/**
 * The AI-call engine's event channel: sends a typed message to the agent over the RTC data
 * channel of the call session it holds.
 */
class EventSink(obj: Any?, type: Int) {

    @JvmField
    var miMaContext: Any? = obj

    @JvmField
    val innerType: Int = type

    fun sendMessage(type: Int, jsonObject: JSONObject?) {
        jsonObject?.toString()

        val callSession = miMaContext as CallSession
        val dataChannel = callSession.rtcClient
        val senderId2 = callSession.userId
        val receiverId = callSession.peerId

        // Returns without sending anything when the client has no engine yet.
        val rtcEngine = dataChannel.engine ?: return
        try {
            val body = JSONObject().apply {
                put("type", type)
                put("senderId", senderId2)
                put("receiverId", receiverId)
                // With a null payload the "data" key is left out, so the envelope carries only
                // type and ids.
                if (jsonObject != null) put("data", jsonObject)
            }
            val msg = AliRtcEngine.AliRtcDataChannelMsg().apply {
                this.type = AliRtcEngine.AliRtcDataMsgType.AliEngineDataMsgCustom
                this.data = body.toString().toByteArray(StandardCharsets.UTF_8)
            }

            rtcEngine.sendDataChannelMsg(msg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
