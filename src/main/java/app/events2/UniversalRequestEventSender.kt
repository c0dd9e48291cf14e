/*
 * Sends a client payload through the gateway under a request policy and passes the response to a
 * handler. Stale payloads and network failures are skipped.
 */
package app.events2

import cn.GatewayClient
import cn.RequestPolicy
import ads.proto.ClientPayload
import ads.config.OperationType
import km.NetworkException

class UniversalRequestEventSender(
    val gatewayClient: GatewayClient,
    val handleGatewayEventResponse: QueueEntry,
    val universalRequestTtlValidator: MediationGroup,
    val operationType: OperationType
) {
    suspend fun sendUniversalRequest(
        universalRequest: ClientPayload,
        requestPolicy: RequestPolicy
    ) {
        // Requests older than the policy's time-to-live are dropped
        val timestamp = universalRequest.sharedData.timestamps.timestamp.seconds * 1000
        if (System.currentTimeMillis() - timestamp >= requestPolicy.ttl) {
            return
        }
        val result = runCatching {
            gatewayClient.request(
                universalRequest,
                requestPolicy,
                operationType
            )
        }
        // A network error ends the call quietly, while any other failure, cancellation included,
        // is rethrown by getOrThrow.
        if (result.exceptionOrNull() is NetworkException) {
            return
        }
        val response = result.getOrThrow()
        handleGatewayEventResponse(response)
    }
}
