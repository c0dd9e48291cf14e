/*
 * Builds a RequestPolicy from the session's native configuration. It picks the primary, secondary
 * or tertiary config for variant 0, 1 or 2, and the default config for any other variant. It then
 * copies fields from that config's metrics and latency metrics into the policy.
 */
package app.ads3

import ads.gateway.RequestPolicy
import ads.internal.SessionRepository

class RequestPolicyProvider(
    private val sessionRepository: SessionRepository,
    private val variant: Int
) {
    fun buildRequestPolicy(): RequestPolicy {
        // The configuration is read again on every call, so each policy reflects the session's
        // config at that moment.
        val config = sessionRepository.getNativeConfiguration()
        val c = when (variant) {
            0 -> config.getPrimaryConfig()
            1 -> config.getSecondaryConfig()
            2 -> config.getTertiaryConfig()
            else -> config.getDefaultConfig()
        }

        return RequestPolicy(
            batchSize = c.metrics.batchSize,
            sampleRate = c.metrics.sampleRate,
            priority = c.metrics.priority,
            maxAttempts = c.metrics.maxAttempts,
            flags = c.metrics.flags,
            latencyBatchSize = c.latencyMetrics.batchSize,
            latencySampleRate = c.latencyMetrics.latency,
            latencyPriority = c.latencyMetrics.maxAttempts,
            latencyMaxAttempts = c.latencyMetrics.timeoutMs,
            sessionId = c.metrics.sessionLimit
        )
    }
}
