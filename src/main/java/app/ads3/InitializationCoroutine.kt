/*
 * Runs one SDK initialization attempt as a suspending function of a coroutine scope, taking the
 * gate, session repository, logger and callbacks from the owning InitializeSdk. It clears the
 * session's enabled flag, waits on the gate, then calls initSdk under a two-minute timeout. On
 * failure, the exception becomes an InitializationError that is recorded on the session and
 * reported to the logger, error handler, diagnostic events and module listeners. On success,
 * control goes to onInitializationComplete.
 */
package app.ads3

import ads.config.InitializationState
import ads.exception.InitializationError
import ads.exception.NetworkError
import ads.exception.ProtoInitError
import ads.exception.TimeoutError
import ads.proto.DiagnosticEventType
import ads.proto.PublicErrorCode
import ads.time.elapsedMillis
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

public class InitializationCoroutine(
    private val startTime: TimeSource.Monotonic.ValueTimeMark,
    private val owner: InitializeSdk,
    private val source: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val initializationGate = owner.initializationGate
        val sessionRepository = owner.sessionRepository

        // Marked before waiting on the gate, so the success path can measure from this point as
        // well as from the constructor's startTime.
        val initStart = TimeSource.Monotonic.markNow()
        // Reads the flag and clears it in one atomic step.
        val wasDisabled = !sessionRepository.isEnabled.getAndUpdate { false }
        // Suspends until the gate is done; the failure path below completes this same gate with
        // false.
        initializationGate.await()

        try {
            // 120000 ms is two minutes; running past it throws TimeoutCancellationException, which
            // the catch maps to the "timeout" reason.
            withTimeout(120000L.milliseconds) {
                owner.initSdk(source, wasDisabled)
            }
        } catch (e: Exception) {
            // Only Exception is caught; a ProtoInitError keeps its own fields, an
            // InitializationError passes through unchanged, and anything unlisted gets reason
            // "unknown".
            val error = when (e) {
                is TimeoutCancellationException, is TimeoutError -> InitializationError(
                    "Unity Ads SDK initialization failed: Request timed out. Check your network connection and try again later.",
                    e,
                    "timeout",
                    e.message,
                    PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT,
                )
                is ProtoInitError -> InitializationError(
                    e.errorData,
                    e.errorCode,
                    e.errorMessage,
                    e.reason,
                    e.reasonDebug,
                    e.exception,
                )
                is NetworkError -> {
                    val code = e.statusCode
                    // A status code of 503 gives reason "network.503"; no code gives just
                    // "network".
                    val reason = if (code == null) "network" else "network.$code"
                    InitializationError(
                        "Unity Ads SDK initialization failed: Network error occurred. Check your network connection and try again later.",
                        e,
                        reason,
                        e.message,
                        PublicErrorCode.PUBLIC_ERROR_CODE_INIT_NETWORK,
                    )
                }
                is InitializationError -> e
                else -> InitializationError(
                    "Unity Ads SDK initialization failed: Unknown error occurred.",
                    e,
                    "unknown",
                    e.message,
                    PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN,
                )
            }
            // Only this error type also switches the session's enabled flow off.
            if (e is ProtoInitError) {
                sessionRepository.enabledFlow.update { false }
            }
            owner.logger.error("Initialization failed: ${error.errorMessage}", error)
            // The state and the error are stored before the gate completes, so code resumed by the
            // gate already sees them.
            sessionRepository.setInitializationState(InitializationState.FAILED)
            sessionRepository.initializationError.update { error }
            initializationGate.complete(false)
            // Measured from startTime, which exists before this call, so time spent waiting on the
            // gate is included.
            val elapsedMillis = startTime.elapsedMillis()
            owner.initializationErrorHandler(error)
            owner.sendDiagnosticEvent(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_INITIALIZATION_FAILURE_TIME,
                elapsedMillis,
                owner.buildFailureTags(error, source, wasDisabled),
                reason = error.reason,
            )
            owner.initModuleListeners.notifyFailed(error.errorMessage)
            owner.onInitializationFinished()
            // Returning here keeps the success callback below from running after a failure.
            return
        }

        owner.onInitializationComplete(startTime, initStart, source, wasDisabled)
    }
}
