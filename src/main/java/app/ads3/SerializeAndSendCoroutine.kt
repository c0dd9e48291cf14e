/*
 * Serializes each outgoing protobuf message to bytes and passes those bytes to the bridge's
 * handleBytes.
 */
package app.ads3

import ads.Bridge
import ads.proto.OutgoingMessage

class SerializeAndSendCoroutine(val repository: Bridge, val kind: Int) {
    suspend fun invoke(message: OutgoingMessage) {
        val bytes = message.toByteArray()
        repository.handleBytes(bytes)
    }
}
