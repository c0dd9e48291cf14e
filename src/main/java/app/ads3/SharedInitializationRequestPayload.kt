/*
 * Fetches a new init request payload on every call and stores it in an atomic reference before
 * returning it.
 */
package app.ads3

import ads.proto.InitRequest
import java.util.concurrent.atomic.AtomicReference

class SharedInitializationRequestPayload(
    private val getInitializationRequestPayload: GetInitializationRequestPayload,
) {
    private val payloadRef = AtomicReference<InitRequest?>(null)

    suspend fun fetchPayload(): InitRequest {
        val payload = getInitializationRequestPayload.invoke()
        payloadRef.set(payload)
        return payload
    }
}
