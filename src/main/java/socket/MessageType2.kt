package socket

import org.json.JSONObject

/** Event names of the chat socket, and the payloads sent with them. */
enum class MessageType2(val value: String) {
    TEXT("TEXT"),
    AUDIO_STREAM("AUDIO_STREAM"),
    AUDIO_END("AUDIO_END"),
    AUDIO_CLOSE("AUDIO_CLOSE");

    companion object {
        /** Payload carrying only the audio uuid. */
        fun uuidPayload(uuid: String): JSONObject = JSONObject().put("uuid", uuid)

        /** Payload of a text message. */
        fun create(uuid: String, text: String): JSONObject =
            JSONObject().put("uuid", uuid).put("text", text)
    }
}
