package ads

import android.view.View
import android.webkit.WebView
import androidx.core.view.doOnDetach
import kotlinx.coroutines.launch

/**
 * A [android.view.View.OnAttachStateChangeListener] that hands the attach callback
 * to the container once the WebView is attached to a window.
 *
 * It also notifies the container when the view is detached again.
 *
 * @param webView The WebView
 * @param container The holder of the [WebView]
 * @param attachCallback Callbacks to use
 */
internal class WebViewAttachListener(
    private val webView: WebView,
    private val container: AdPlaceholder,
    private val attachCallback: AttachCallback
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removing the listener first makes this run only once, so a later re-attach does not set
        // up the container or replay the event buffer again.
        webView.removeOnAttachStateChangeListener(this)

        container.adPlayer.scope.launch {
            container.adPlayer.processEventBuffer(
                attachCallback,
                container.setUpIfRequired()
            )
        }
        // Fires once, on the next detach after this attach.
        view.doOnDetach {
            container.adPlayer.scope.launch {
                container.adPlayer.emitLockEvent(withResume = true)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
