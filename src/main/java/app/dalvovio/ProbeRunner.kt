/*
 * Times how long a freshly created WebView takes to run a one-line page script that calls back
 * through a JavaScript bridge, then reports the result through the event sink on the IO
 * dispatcher. ProbeBridge and the mode-0 ProbeWebViewClient get the same ResultSignal. The client
 * fails that signal on load errors and writes the error text into a shared AtomicReference. The
 * catch block prefers that text as the failure reason.
 */
package app.dalvovio

import android.webkit.WebView

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import ads4.AppContext
import ads4.ContextProvider
import app.ads3.AdEventSink
import app.coroutines2.ResultSignal
import app.coroutines2.WorkDispatcher
import app.coroutines2.WorkScope
import app.coroutines2.runOn
import app.coroutines2.runWithTimeout
import app.unityads.Logger2

import timing.MonotonicClock

import metrics.elapsedMillis

class ProbeRunner(
    val contextProvider: ContextProvider,
    val sendDiagnosticEvent: AdEventSink,
    val sdkScope: WorkScope,
    val mainDispatcher: WorkDispatcher,
    val ioDispatcher: WorkDispatcher,
    val logger: Logger2,
) {

    /**
     * Loads a tiny page that calls back into "WVProbe" and reports how long that took,
     * or why it failed. The WebView is always torn down afterwards.
     */
    suspend fun runProbe() {
        val deferred = ResultSignal()
        // Written only by the web client. When set, it gives a WebView error description as the
        // failure reason instead of a generic exception message.
        val collector = AtomicReference<String?>(null)
        // Marked before the WebView is built, so the elapsed time includes construction as well as
        // page load and callback.
        val timeMark = MonotonicClock.markNow()
        // Declared outside try so finally can reach it. It stays null if the context is missing or
        // the constructor throws.
        var web: WebView? = null

        try {
            val context = AppContext.appContext ?: run {
                logger.d("runProbe: ApplicationContext not initialized", null)
                return
            }

            web = WebView(context)
            web.apply {
                settings.javaScriptEnabled = true
                addJavascriptInterface(ProbeBridge(deferred), "WVProbe")
                webViewClient = ProbeWebViewClient(0, collector, deferred)
                loadData(
                    "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                    "text/html",
                    "UTF-8",
                )
            }

            // null when the page did not call back within the timeout
            val result = runWithTimeout(5000L) { deferred.awaitResult() }
            // A callback after 120 ms reports 120.0; a timeout reports the -1.0 sentinel.
            val diagnosticEvent = if (result != null) elapsedMillis(timeMark) else -1.0

            runOn(ioDispatcher) {
                sendDiagnosticEvent.sendProbeResult(diagnosticEvent)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the caller's coroutine is not reported as a probe failure.
            throw e
        } catch (e: Throwable) {
            // The order is collector text, then exception message, then class name. For example, a
            // render crash yields "render_process_gone".
            val fallback = collector.get() ?: e.message ?: e.javaClass.simpleName
            runOn(ioDispatcher) {
                sendDiagnosticEvent.sendProbeFailure(fallback)
            }
        } finally {
            // The bridge is detached before destroy.
            web?.removeJavascriptInterface("WVProbe")
            web?.destroy()
        }
    }
}
