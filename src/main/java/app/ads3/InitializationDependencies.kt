/*
 * Holds the repositories, use cases and coroutine scope used around initialization, and waits for
 * a session token within a time budget. The wait returns a stored token at once. It reports
 * initialization as finished when the status is neither NOT_INITIALIZED nor INITIALIZING.
 * Otherwise it waits on awaitInitialization for the remaining time and then reads the repository
 * again. The SessionTokenWait tag tells the caller which path produced the token data.
 */
package app.ads3

import ads.config.InitStatus
import ads.config.SessionTokenWait
import ads.internal.CampaignRepository
import ads.internal.DeviceInfoRepository
import ads.internal.SessionRepository
import ads.internal.TcfRepository
import app.async.OfferwallManager
import app.lifecycle2.GetLimitedSessionToken
import com.google.protobuf.ByteString as k
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import durations.DurationMark
import rm.CoherenceLibraryManager
import app.diagnostics.DiagnosticEventFactory
import z8.StatusMapper

class InitializationDependencies(
    private val generateId: GenerateId,
    private val getClientInfo: ClientInfoSource,
    private val getTimestamps: DisplayStateChange,
    private val getLimitedSessionToken: GetLimitedSessionToken,
    private val getInitializationData: GetInitializationData,
    private val getInitializationState: GetInitializationState,
    private val awaitInitialization: AwaitInitialization,
    private val getTokenTimeout: GetTokenTimeout,
    val deviceInfoRepository: DeviceInfoRepository,
    private val sessionRepository: SessionRepository,
    private val campaignRepository: CampaignRepository,
    private val tcfRepository: TcfRepository,
    private val testDataInfo: TestDataInfo,
    private val offerwallManager: OfferwallManager,
    private val mediationInfoConverter: MediationInfoConverter,
    private val warmNonInitSignals: WarmNonInitSignals,
    private val deviceInfoScope: CoroutineScope,
    private val coherenceLibraryManager: CoherenceLibraryManager,
) {
    /**
     * Time spent before this call counts against timeoutMs, because the remaining budget is
     * measured from start.
     */
    private suspend fun awaitSessionStatus(
        start: DurationMark,
        timeoutMs: Int,
    ): Pair<k, SessionTokenWait>? {
        // 1) If token arrived already, we’re done.
        val tokenData = sessionRepository.getData()
        if (!tokenData.isEmpty) return tokenData to SessionTokenWait.STORED

        // 2) Initialization no longer pending → report it as finished.
        val st = StatusMapper.map(getInitializationState)
        val notStartedYet  = st == InitStatus.NOT_INITIALIZED
        val stillLoading   = st == InitStatus.INITIALIZING
        if (!(notStartedYet || stillLoading)) {
            return tokenData to SessionTokenWait.INIT_FINISHED
        }

        val elapsed = DiagnosticEventFactory.elapsedMillis(start)
        // Example: a timeoutMs of 3000 with 1200 ms elapsed leaves 1800 ms. If elapsed exceeds
        // timeoutMs, remain is zero or negative, and withTimeoutOrNull returns null immediately.
        val remain = (timeoutMs - elapsed).toLong()

        val fin = withTimeoutOrNull(remain) {
            awaitInitialization.invoke()
        }

        val tokenData2 = sessionRepository.getData()

        // A token found after the wait takes precedence over the timeout outcome. Only an empty
        // token with a null wait result gives DEADLINE.
        return when {
            !tokenData2.isEmpty -> tokenData2 to SessionTokenWait.ARRIVED
            fin == null -> tokenData2 to SessionTokenWait.DEADLINE
            else -> tokenData2 to SessionTokenWait.INIT_FINISHED
        }
    }
}
