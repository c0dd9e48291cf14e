/*
 * Holds the dependencies for the initialization and ad request flow. Its companion helpers bump
 * counters in the session repository's shared sessionCounters state. A session success increments
 * rotation and a failure increments retryCount. An ad success increments depth and a failure
 * increments timeOutCount. Both helpers write the same state value, so their updates can contend
 * with each other.
 */
package app.ads3

import ads.gateway.GatewayClient
import ads.internal.AdOpportunityCache
import ads.internal.SessionRepository
import app.coroutines2.CoroutineDispatcher

class InitializationCoordinator(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getAdRequest: DisplayEvents,
    private val getAdPlayerConfigRequest: ActionClickListener,
    private val getRequestPolicy: RequestPolicyProvider,
    private val handleGatewayAdResponse: AdParamsHolder,
    private val sessionRepository: SessionRepository,
    private val gatewayClient: GatewayClient,
    private val adRepository: AdOpportunityCache,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val validateExtrasSize: KeyUtils,
) {

    companion object {
        // Each update retries until the state flow accepts the incremented copy.
        @JvmStatic
        fun updateSessionCounters(context: InitializationCoordinator, isSuccess: Boolean) {
            val sessionRepository = context.sessionRepository
            // Only one field changes per call; for example, rotation 3 with isSuccess true becomes
            // 4, and retryCount is left unchanged.
            if (isSuccess) {
                val counters = sessionRepository.sessionCounters
                // If another thread replaced the value between the read and compareAndSet, the set
                // fails and the loop rebuilds from the newer value. So two concurrent calls
                // starting at rotation 4 end at 6, and no increment is lost.
                while (true) {
                    val current = counters.value
                    val builder = current.toBuilder()
                    builder.rotation = builder.rotation + 1
                    if (counters.compareAndSet(current, builder.build())) break
                }
            } else {
                val counters = sessionRepository.sessionCounters
                while (true) {
                    val current = counters.value
                    val builder = current.toBuilder()
                    builder.retryCount = builder.retryCount + 1
                    if (counters.compareAndSet(current, builder.build())) break
                }
            }
        }

        @JvmStatic
        fun updateAdCounters(context: InitializationCoordinator, isSuccess: Boolean) {
            val sessionRepository = context.sessionRepository
            if (isSuccess) {
                val counters = sessionRepository.sessionCounters
                while (true) {
                    val current = counters.value
                    val builder = current.toBuilder()
                    builder.depth = builder.depth + 1
                    if (counters.compareAndSet(current, builder.build())) break
                }
            } else {
                val counters = sessionRepository.sessionCounters
                while (true) {
                    val current = counters.value
                    val builder = current.toBuilder()
                    builder.timeOutCount = builder.timeOutCount + 1
                    if (counters.compareAndSet(current, builder.build())) break
                }
            }
        }
    }
}
