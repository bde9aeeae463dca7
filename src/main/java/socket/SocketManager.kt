package socket

import io.socket.client.Ack
import io.socket.client.Socket
import org.json.JSONObject

/** The chat's socket.io connection. */
class SocketManager(val ioSocket: Socket) {

    fun connect() {
        ioSocket.connect()
    }

    /** Emits one payload; the ack, when given, receives the server's answer. */
    fun emit(event: String, payload: JSONObject, ack: Ack?) {
        if (ack == null) {
            ioSocket.emit(event, payload)
        } else {
            ioSocket.emit(event, arrayOf<Any>(payload), ack)
        }
    }

    fun send(event: String, payload: JSONObject, ack: Ack?) = emit(event, payload, ack)

    fun close() {
        ioSocket.off()
        ioSocket.disconnect()
    }
}
