/*
 * A WebViewClient that turns page callbacks into coroutine signals. Main-frame errors collect in a
 * state flow. Whichever comes first, page finish or renderer loss, completes a deferred with the
 * errors gathered so far. A second state flow records the renderer's loss so observers can react
 * to it.
 */
package ads

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import errors.ErrorDetail
import errors.ErrorReason
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Collects a web view's main-frame load errors until the page finishes, and whether its renderer is gone. */
class WebViewEventClient : WebViewClient() {
    private val loadErrors = MutableStateFlow<List<ErrorDetail>>(emptyList())
    /**
     * Completes only once, because later complete calls do nothing; errors that arrive after the
     * page finished stay in loadErrors but never reach onLoadFinished.
     */
    private val loadFinished = CompletableDeferred<List<ErrorDetail>>()
    private val renderProcessGone = MutableStateFlow(false)

    val onLoadFinished: Deferred<List<ErrorDetail>> = loadFinished

    val isRenderProcessGone: StateFlow<Boolean> = renderProcessGone.asStateFlow()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadFinished.complete(loadErrors.value)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Subresource and subframe errors are skipped, and so is a call with no request.
        if (request?.isForMainFrame == true) {
            loadErrors.update { it + ErrorDetail(message = error?.description?.toString()) }
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        loadErrors.update { it + ErrorDetail("Render process gone", ErrorReason.REASON_WEBVIEW_RENDER_PROCESS_GONE) }
        loadFinished.complete(loadErrors.value)
        renderProcessGone.value = true
        // Returning true tells the WebView the app handled the loss, so the app process is not
        // killed; the dead WebView must not be used again.
        return true
    }
}
