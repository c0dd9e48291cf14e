/*
 * Reports an initialization attempt that failed because no application context was set. It logs an
 * error, then builds a diagnostic event and sends it through the diagnostic repository. The event
 * is tagged with the failure reason, whether the new API was used, and whether the app was active.
 */
package app.ads3

import ads.config.OperationType
import ads.internal.DiagnosticEventRepository
import ads.log.DeviceLog
import ads.proto.DiagnosticEventType
import app.events2.GetDiagnosticEventRequest
import app.lifecycle2.LifecycleDataSource

class InitFailureReporter(
    private val diagnosticEventRepository: DiagnosticEventRepository,
    private val getDiagnosticEventRequest: GetDiagnosticEventRequest,
    private val lifecycleDataSource: LifecycleDataSource
) {
    fun reportContextNullFailure(isNewAPI: Boolean) {
        DeviceLog.error("Unity Ads SDK initialization failed: Application context is not set.")
        // The app_active tag reads the tracker's value when the failure is reported, not when
        // initialization began.
        val tags = mapOf(
            "operation" to OperationType.INITIALIZATION.toString(),
            "reason" to "context_null",
            "source" to "api",
            "is_retry" to "false",
            "new_api" to isNewAPI.toString(),
            "app_active" to lifecycleDataSource.appStateTracker.appActive.value.toString()
        )
        // Only the event type, the tags and a 0.0 numeric argument are supplied; every other field
        // of the event is passed as null.
        val event = getDiagnosticEventRequest.create(
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_INITIALIZATION_FAILURE_TIME,
            null,
            tags,
            null,
            0.0,
            null,
            null,
            null,
            null,
            null,
            null
        )
        diagnosticEventRepository.send(event)
    }
}
