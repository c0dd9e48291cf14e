/*
 * Starts event collection by running the operative and diagnostic observers' observe() inside each
 * one's own scope context, then launching transaction-event collection into the transaction
 * observer's scope.
 */
package app.events2

import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class EventObservers(
    val operativeEventObserver: InterstitialConfig,
    val diagnosticEventObserver: DiagnosticEventDispatcher,
    val transactionEventObserver: TransactionEventObserver
) {
    suspend fun observeEvents() {
        // withContext suspends until observe() returns, so the diagnostic observer is started only
        // after the operative one's call completes.
        withContext(operativeEventObserver.scope.coroutineContext) {
            operativeEventObserver.observe()
        }
        withContext(diagnosticEventObserver.scope.coroutineContext) {
            diagnosticEventObserver.observe()
        }
        // Transaction events are collected only by the first caller
        if (!transactionEventObserver.isRunning.getAndUpdate { true }) {
            // launchIn returns at once, and collection continues until the transaction observer's
            // scope is cancelled.
            transactionEventObserver.transactionEventRepository.transactionEvents
                .onEach { transactionEventObserver.onTransactionEvent(it) }
                .launchIn(transactionEventObserver.scope)
        }
    }
}
