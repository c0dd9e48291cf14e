/*
 * Creates a WebViewBridgeRequest for a loaded ad, dispatches it to the ad's web view under the
 * "webviewbridge" command name, and returns the request.
 */
package app.ads3

import ads.AdLoadResult
import ads.AdWebViewContainer
import ads.WebViewBridgeRequest
import app.coroutines2.CoroutineDispatcher
import app.coroutines2.EmitScope
import app.unityads.Logger2

class WebViewBridgeLoader(
    private val dispatcher: CoroutineDispatcher,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger2
) {
    suspend fun loadWebViewBridge(adLoadResult: AdLoadResult, emitScope: EmitScope): WebViewBridgeRequest {
            // The adLoadResult must be an AdWebViewContainer, because the cast on the next line
            // throws ClassCastException for any other type.
            val request = WebViewBridgeRequest(dispatcher, adLoadResult, emitScope, sendDiagnosticEvent, logger)
            (adLoadResult as AdWebViewContainer).dispatchCommand(request, "webviewbridge")
            return request
    }
}
