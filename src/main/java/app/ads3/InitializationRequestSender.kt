/*
 * Wraps a freshly fetched init request payload in a DiagnosticEventRequest and returns what the
 * universal request transform produces from it. Each call fetches a new payload.
 */
package app.ads3

import ads.proto.DiagnosticEventRequest

class InitializationRequestSender(
    private val sharedInitializationRequestPayload: SharedInitializationRequestPayload,
    private val getUniversalRequestForPayLoad: GetUniversalRequest,
) {
    suspend operator fun invoke(): Any? {
        val initRequest = sharedInitializationRequestPayload.fetchPayload()

        val request = DiagnosticEventRequest
            .newBuilder()
            .setInitRequest(initRequest)
            .build()

        return getUniversalRequestForPayLoad.transform(request)
    }
}
