/*
 * Rebuilds a client payload so that each diagnostic event in its batch carries a same_session
 * string tag. The request, payload, event request and events are each turned into builders, and
 * then rebuilt from the inside out, so the returned payload is a newly built message.
 */
package app.galtarel

import ads.internal.SessionRepository
import ads.proto.ClientPayload

class SessionTagger(
    private val sessionRepository: SessionRepository
) {

    // Tags every diagnostic event in the batch with whether it belongs to the current session.
    fun withSameSessionTag(universalRequest: ClientPayload): ClientPayload {
        val requestBuilder = universalRequest.toBuilder()
        val payloadBuilder = requestBuilder.payload.toBuilder()
        val eventRequestBuilder = payloadBuilder.diagnosticEventRequest.toBuilder()
        val taggedBatch = eventRequestBuilder.batchList.map { event ->
            event.toBuilder().apply {
                val forClient = universalRequest

                // The comparison reads the outer request, not the event, so every event in one
                // batch gets the same value, "true" or "false".
                val sameSession = sessionRepository.getData() == forClient.sharedValue.sessionId
                putStringTags(SAME_SESSION_KEY, sameSession.toString())
            }.build()
        }
        // Clearing first keeps the untagged events from staying next to their tagged copies.
        eventRequestBuilder.clearBatch()
        eventRequestBuilder.addAllBatch(taggedBatch)
        payloadBuilder.setDiagnosticEventRequest(eventRequestBuilder.build())
        requestBuilder.setPayload(payloadBuilder.build())
        return requestBuilder.build()
    }

    companion object {
        private const val SAME_SESSION_KEY = "same_session"
    }
}
