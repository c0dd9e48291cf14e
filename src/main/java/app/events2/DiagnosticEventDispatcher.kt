/*
 * Holds the collaborators and shared coroutine state for batching and sending diagnostic events:
 * request builders, the event repository, a sender, a request policy and a work-manager fallback.
 * It also holds a running flag and a scope that observers launch into.
 */
package app.events2

import app.lifecycle2.DisplayStateChange
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ads.internal.DiagnosticEventRepository
import app.ads3.GetUniversalRequest
import app.ads3.RequestPolicyProvider
import app.galtarel.LazyContext
import app.galtarel.WorkManagerFallback

class DiagnosticEventDispatcher(
    val getUniversalRequestForPayLoad: GetUniversalRequest,
    val getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest,
    defaultDispatcher: CoroutineDispatcher,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val universalRequestDataSource: DisplayStateChange,
    val backgroundWorker: LazyContext,
    val universalRequestEventSender: UniversalRequestEventSender,
    val diagnosticRequestPolicy: RequestPolicyProvider,
    val workManagerFallback: WorkManagerFallback
) {
    /**
     * Starts false, and as a MutableStateFlow it can be flipped atomically, for example with
     * getAndUpdate, so that setup runs once.
     */
    val isRunning = MutableStateFlow(false)

    /**
     * The empty handler swallows uncaught exceptions from coroutines launched here, so a failing
     * job neither crashes the process nor gets logged.
     */
    val scope = CoroutineScope(defaultDispatcher + CoroutineExceptionHandler { _, _ -> })
}
