/*
 * Rebuilds an ad object's player once its old frame scope has ended: it creates a new scope, web
 * view container, bridge and player, then loads the stored load data under a timeout. All recover
 * calls run one at a time under a shared mutex. During the load, the ad object points at the new
 * placeholder and scope. On a load error, timeout or exception, the new scope is cancelled, a
 * failure diagnostic with a reason is sent, and the earlier placeholder and scope are put back; on
 * success a timing diagnostic is sent and the new player is kept.
 */
package app.ads3

import ads.ActiveAdPlaceholder
import ads.AdPlaceholder
import ads.AdViewer
import ads.internal.DeviceInfoRepository
import ads.internal.SessionRepository
import ads.load.LoadError
import ads.config.AdObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import scope.CreateAdPlayerScope
import timing.elapsedMillis
import util.supportsRecovery
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class AdPlayerRecoveryHandler(
    private val getWebViewContainerUseCase: WebViewContainerUseCase,
    private val getWebViewBridge: WebViewBridge,
    private val getAdPlayer: AdPlayerUseCase,
    private val getHandleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val sessionRepository: SessionRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val createAdPlayerScope: CreateAdPlayerScope
) {
    /**
     * Held for the whole of recover, so only one recovery runs at a time per handler, even across
     * different ad objects.
     */
    private val mutex = Mutex()

    companion object {
        // Cancels the failed recovery attempt's scope, which releases what the attempt created.
        private suspend fun waitForCompletion(
            placeholder: AdPlaceholder?,
            adViewer: AdViewer?,
            frameScope: CoroutineScope
        ) {
            frameScope.cancel()
        }
    }

    /**
     * Cleanup runs under NonCancellable, so the scope is cancelled even while the calling
     * coroutine is itself being cancelled; only then is the failure sent and returned.
     */
    private suspend fun waitAndRecordFailure(
        adObject: AdObject,
        startTimeMark: TimeMark,
        placeholder: AdPlaceholder?,
        adViewer: AdViewer?,
        frameScope: CoroutineScope,
        reason: String,
        reasonDebug: String?
    ): RecoveryFailure {
        withContext(NonCancellable) {
            waitForCompletion(
                placeholder = placeholder,
                adViewer = adViewer,
                frameScope = frameScope,
            )
        }
        return recordFailure(
            adObject = adObject,
            startTimeMark = startTimeMark,
            reason = reason,
            reasonDebug = reasonDebug,
        )
    }

    /**
     * Duration is measured from the monotonic mark taken in recover, so it includes any cleanup
     * done before this call. A timeout sends only reason "timeout", and an exception with a null
     * message leaves reason_debug out.
     */
    private fun recordFailure(
        adObject: AdObject,
        startTimeMark: TimeMark,
        reason: String,
        reasonDebug: String?
    ): RecoveryFailure {
        val duration = elapsedMillis(startTimeMark)
        val diagnosticEvent =
            buildMap {
                put("reason", reason)
                if (reasonDebug != null) {
                    put("reason_debug", reasonDebug)
                }
            }
        sendDiagnosticEvent(
            event = "native_ad_player_recovery_failure_time",
            value = duration,
            attributes = diagnosticEvent,
            adObject = adObject,
        )
        return RecoveryFailure(reason)
    }

    /**
     * Returns STATE_READY when there is no placeholder or recovery is not allowed, STATE_INITIAL
     * while the old frame scope is still active, STATE_RECOVERED on success and a RecoveryFailure
     * otherwise; cancellation of the caller is rethrown.
     */
    suspend fun recover(adObject: AdObject): RecoveryResult = mutex.withLock {
        val placeholder = adObject.placeholder ?: return@withLock AdState.STATE_READY

        // A live frame scope means the current player is still running, so there is nothing to
        // recover.
        if (placeholder.frameScope.isActive) {
            return@withLock AdState.STATE_INITIAL
        }

        val adObjectPoolingEnabled = sessionRepository.getFeatureFlags()
            .getAdPlayerConfig()
            .getEnableAdObjectPooling()
        val recoverable = supportsRecovery(placeholder)

        // Any one of these (pooling off, no recovery support, or an ActiveAdPlaceholder) skips
        // recovery without recording a failure.
        if (!adObjectPoolingEnabled ||
            !recoverable ||
            placeholder is ActiveAdPlaceholder
        ) {
            return@withLock AdState.STATE_READY
        }

        val startTimeMark = TimeSource.Monotonic.markNow()
        // Without load data the new player would have nothing to load, so this fails as
        // "no_load_data" before any scope is created.
        val loadData = adObject.loadData
            ?: return@withLock recordFailure(
                adObject = adObject,
                startTimeMark = startTimeMark,
                reason = "no_load_data",
                reasonDebug = null,
            )

        // Set before the attempt and never reset here, so it stays true whether or not recovery
        // succeeds.
        adObject.recoveryAttempted = true
        // Kept so the finally block can restore it if the new player does not take over.
        val previousScope = adObject.adPlayerScope
        val adPlayerScope = createAdPlayerScope()
        var adViewer: AdViewer? = null
        var newPlaceholder: AdPlaceholder? = null
        var recovered = false

        try {
            val timeoutMs = sessionRepository.getFeatureFlags()
                .getAdOperations()
                .getLoadTimeoutMs()
            val result = withTimeout(timeoutMs) {
                val webViewContainer = getWebViewContainerUseCase(adPlayerScope)
                val viewer = getWebViewBridge(webViewContainer, adPlayerScope)
                adViewer = viewer
                val player = getAdPlayer(viewer, webViewContainer, adPlayerScope)
                newPlaceholder = player
                getHandleInvocationsFromAdViewer(viewer, player, adPlayerScope)
                // Set before load so the ad object already refers to the new player while it
                // loads; the finally block undoes this on failure.
                adObject.placeholder = player
                adObject.adPlayerScope = adPlayerScope
                player.load(loadData)
            }

            // This if/else gives the value of the try, and so the result of recover.
            if (result is LoadError) {
                waitAndRecordFailure(
                    adObject = adObject,
                    startTimeMark = startTimeMark,
                    placeholder = newPlaceholder,
                    adViewer = adViewer,
                    frameScope = adPlayerScope,
                    reason = "ad_viewer_error",
                    reasonDebug = result.message,
                )
            } else {
                // Non-null here because it is assigned before load is called inside the timeout
                // block.
                val player = requireNotNull(newPlaceholder)
                // Collected in the player's frame scope, so forwarding of device info changes
                // stops when that scope ends.
                deviceInfoRepository.deviceInfoUpdates
                    .onEach { player.onDeviceInfoChanged(it) }
                    .launchIn(player.frameScope)
                sendDiagnosticEvent(
                    event = "native_ad_player_recovery_success_time",
                    value = elapsedMillis(startTimeMark),
                    adObject = adObject,
                )
                recovered = true
                AdState.STATE_RECOVERED
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so this catch
            // must come before the next one or timeouts would be rethrown as cancellations.
            waitAndRecordFailure(
                adObject = adObject,
                startTimeMark = startTimeMark,
                placeholder = newPlaceholder,
                adViewer = adViewer,
                frameScope = adPlayerScope,
                reason = "timeout",
                reasonDebug = null,
            )
        } catch (e: CancellationException) {
            // Outside cancellation cleans up the new scope without sending a failure event, then
            // rethrows so the caller still sees the cancellation.
            withContext(NonCancellable) {
                waitForCompletion(
                    placeholder = newPlaceholder,
                    adViewer = adViewer,
                    frameScope = adPlayerScope,
                )
            }
            throw e
        } catch (e: Throwable) {
            // Any other throwable becomes an "exception" failure with its message as reason_debug.
            waitAndRecordFailure(
                adObject = adObject,
                startTimeMark = startTimeMark,
                placeholder = newPlaceholder,
                adViewer = adViewer,
                frameScope = adPlayerScope,
                reason = "exception",
                reasonDebug = e.message,
            )
        } finally {
            // Put the previous player back unless the recovery succeeded.
            if (!recovered) {
                adObject.placeholder = placeholder
                adObject.adPlayerScope = previousScope
            }
        }
    }
}
