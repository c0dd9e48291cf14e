/*
 * A WebView that lets a ready back-key handler consume the back key, and otherwise defers to
 * normal WebView key handling.
 */
package ads.core

import android.content.Context
import android.view.KeyEvent
import android.webkit.WebView
import ads.net.MultiPurposeTask

class KeyAwareWebView(context: Context, private val javascriptEngine: MultiPurposeTask) : WebView(context) {

    var keyHandler: Any? = null
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == 4) { // Back
            keyHandler?.let { callback ->
                if ((callback as BackKeyHandler).isReady()) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
