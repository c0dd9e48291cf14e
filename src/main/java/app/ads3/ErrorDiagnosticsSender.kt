/*
 * Calls the sink once per error with the webview failure type, a tag map and the ad object; an
 * empty list sends nothing.
 */
package app.ads3

import ads.config.AdObject
import ads.proto.DiagnosticEventType
import errors.ErrorDetail

/** Sends one web view failure event for each error a web view client reported. */
class ErrorDiagnosticsSender(private val sendDiagnosticEvent: AdEventSink) {
    fun report(errors: List<ErrorDetail>, adObject: AdObject) {
        for (error in errors) {
            // A null message becomes an empty reason_debug tag, so both tags are always present.
            sendDiagnosticEvent(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_FAILURE_TIME,
                tags = mapOf("reason" to error.reason.name, "reason_debug" to (error.message ?: "")),
                adObject = adObject,
            )
        }
    }
}
