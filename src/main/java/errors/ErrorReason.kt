/*
 * REASON_UNKNOWN is the default reason of ErrorDetail.
 */
package errors

/** Why a web view load or render failed. */
enum class ErrorReason {
    REASON_UNKNOWN,
    REASON_WEBVIEW_RENDER_PROCESS_GONE,
}
