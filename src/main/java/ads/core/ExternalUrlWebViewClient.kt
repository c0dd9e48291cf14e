/*
 * A WebView client whose behaviour depends on mode. In mode 0 it logs renderer crashes and sends
 * every navigated URL to OpenUrlActivity instead of loading it in the WebView. Any other mode uses
 * the default WebViewClient behaviour.
 */
package ads.core

import android.app.Activity
import android.content.Intent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ironsource.sdk.controller.OpenUrlActivity
import logging.Logger

internal class ExternalUrlWebViewClient(val mode: Int) : WebViewClient() {

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        return when (mode) {
            0 -> {
                Logger.write("B8", "Chromium process crashed - detail.didCrash(): " + detail.didCrash())
                // Returning true tells the WebView the crash was handled, so the app process keeps
                // running.
                true
            }
            else -> super.onRenderProcessGone(view, detail)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return when (mode) {
            0 -> {
                val context = view.context
                val intent = Intent(context, OpenUrlActivity::class.java)
                intent.putExtra("external_url", url)
                intent.putExtra("secondary_web_view", false)
                intent.putExtra("is_store", false)
                intent.putExtra("immersive", false)
                if (context !is Activity) {
                    intent.flags = 0
                }
                // NEW_TASK is added for every context and is required when starting an activity
                // from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                // Returning true stops the WebView from loading the URL itself.
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }
}
