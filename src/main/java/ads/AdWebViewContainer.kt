package ads

import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.ViewCompat
import errors.ErrorDetail
import errors.ErrorReason
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ads.config.AdObject
import org.json.JSONArray
import ads.proto.DiagnosticEventType
import app.context.ContextProvider
import app.ads3.AdEventSink
import app.ads3.ErrorDiagnosticsSender

class AdWebViewContainer(
    val webView: WebView,
    private val webViewClient: WebViewEventClient,
    private val sendWebViewClientErrorDiagnostics: ErrorDiagnosticsSender,
    mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
    adPlayerScope: CoroutineScope,
    private val contextProvider: ContextProvider,
    private val adObject: AdObject,
    private val sendDiagnosticEvent: AdEventSink
) : AdLoadResult {

    /**
     * WebView calls run on the main dispatcher. This scope shares the ad player scope's Job.
     */
    private val scope =
        adPlayerScope + mainDispatcher + CoroutineName("AndroidWebViewContainer")

    @JvmField
    val renderState = MutableStateFlow<MotionEvent?>(null)

    val renderStateFlow: StateFlow<MotionEvent?> = renderState.asStateFlow()

    override val eventFlow = webViewClient.isRenderProcessGone

    init {
        // Only true values count. The collector runs on the default dispatcher, and destroy()
        // switches to main itself.
        eventFlow
            .filter { it }
            .onEach {
                handleRenderProcessGone()
            }
            .launchIn(scope + defaultDispatcher)
        webView.setOnTouchListener { _, event ->
            // Keep the latest touch event and let the WebView handle it.
            renderState.value = event
            // Returning false leaves the event unconsumed, so the WebView still gets it.
            false
        }

        // Returns the insets unchanged instead of letting the WebView apply them.
        ViewCompat.setOnApplyWindowInsetsListener(webView) { _, insets -> insets }
    }

    private suspend fun handleRenderProcessGone() {
        // The WebView is destroyed before the diagnostics are sent.
        destroy()

        sendDiagnosticEvent(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_TERMINATED)
        sendWebViewClientErrorDiagnostics.report(
            listOf(
                ErrorDetail(
                    message = "Render process gone",
                    reason = ErrorReason.REASON_WEBVIEW_RENDER_PROCESS_GONE
                )
            ),
            adObject
        )
    }

    /**
     * Adds a javascript interface to the WebView on the container's scope.
     *
     * @param webViewBridgeInterface Object exposed to javascript.
     * @param name Name under which the object is exposed.
     */
    suspend fun addJavascriptInterface(
        webViewBridgeInterface: JavaScriptBridge,
        name: String
    ) {
        // Once destroy() has cancelled the scope, this returns without adding anything.
        try {
            withContext(scope.coroutineContext) {
                webView.addJavascriptInterface(webViewBridgeInterface, name)
            }
        } catch (e: CancellationException) {
        }
    }

    /**
     * Destroys the WebView and cancels the scope.
     */
    suspend fun destroy() {
        // NonCancellable lets the WebView destroy run even if the caller or scope is already
        // cancelled. The scope is cancelled only afterwards.
        withContext(scope.coroutineContext + NonCancellable) {
            webView.destroy()
        }

        scope.cancel()
    }

    /**
     * Calls javascript method in WebView's context.
     *
     * @param methodName Instance of [RequestState] that defines name of the
     * javascript method.
     * @param params JsonArray of params that should be passed to the method.
     */
    @Suppress("deprecation")
    suspend fun invokeNativeBridge(methodName: RequestState, params: JSONArray) {
        try {
            val jsArgs = params.toString()
            val jsExpr = methodName.functionName
            // Calculate the length of the final JS string.
            val requiredLength = jsExpr.length + 32 + jsArgs.length + 2
            val expr = if (requiredLength > jsBuilder.capacity()) {
                // Too large to re-use the buffer; use a new buffer.
                StringBuilder(requiredLength)
                    .append("javascript:window.nativebridge.").append(jsExpr)
                    .append("(").append(jsArgs).append(");")
                    .toString()
            } else {
                // Serial access within the StringBuilder instance is guaranteed by the Mutex.
                @Suppress("UsePropertyAccessSyntax")
                jsMutex.withLock {
                    // Clears the previous content but keeps the capacity.
                    jsBuilder.setLength(0)
                    // toString() copies the text inside the lock, before another caller resets the
                    // buffer.
                    jsBuilder
                        .append("javascript:window.nativebridge.").append(jsExpr)
                        .append("(").append(jsArgs).append(")")
                        .append(";")
                        .toString()
                }
            }
            // join() makes the call wait until the main thread has issued loadUrl.
            scope.launch {
                webView.loadUrl(expr)
            }.join()
        } catch (e: CancellationException) {
        }
    }

    /**
     * Loads [script] in the WebView and waits for the client to finish loading.
     * If the client reported errors, the WebView is destroyed, the errors are
     * reported and thrown.
     *
     * @param script script that should be loaded in the WebView.
     */
    @Suppress("deprecation")
    suspend fun collectAndReportErrors(
        script: String
    ) {
        withContext(scope.coroutineContext) {
            webView.loadUrl(script)
        }

        // An empty list means the load finished without client errors.
        val events = webViewClient.onLoadFinished.await()

        if (events.isEmpty()) return

        destroy()

        sendWebViewClientErrorDiagnostics.report(events, adObject)
        throw WebViewLoadException(events)
    }

    companion object {
        /**
         * Shared by all containers, so every use of jsBuilder must hold this lock.
         */
        private val jsMutex = Mutex()
        private val jsBuilder = StringBuilder(4096)
    }
}
