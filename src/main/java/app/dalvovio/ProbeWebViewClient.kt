/*
 * A single WebViewClient serves two unrelated setups, and the mode picks one. In mode 0, holder is
 * cast to AtomicReference<String?> and target to ResultSignal. Main-frame load errors,
 * legacy-callback errors and render-process death store their text in holder and fail target. In
 * mode 1, holder is a TestSuiteWebController and target a String. A finished page may post an
 * onDataReady script once, and resource errors become error events. The casts are unchecked, so
 * mismatched arguments throw ClassCastException on the first callback.
 */
package app.dalvovio

import android.os.Handler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import testsuite.TestSuiteWebController

import java.util.concurrent.atomic.AtomicReference

import kotlin.collections.q_2
import kotlin.text.y_2

import org.json.JSONObject

import ads.core.AdsHelper
import ads.core.DispatchRunnable
import ads.core.InstanceType
import app.coroutines2.ResultSignal
import app.logging.LogTag

/**
 * Mode 0 reports load failures of the WebView probe into [holder] and [target];
 * mode 1 hands data to the TestSuite web controller once its page has loaded.
 */
class ProbeWebViewClient(
    val mode: Int,
    val holder: Any,
    val target: Any,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                val controller = holder as TestSuiteWebController
                // The opened flag limits this block to one run per controller, even if the page
                // finishes loading again.
                if (!controller.opened && url != null && y_2.s(url, (target as String).toString(), false)) {
                    val data = q_2.c(controller.data as JSONObject) as List<Any?>
                    val script = TestSuiteWebController.buildScript("onDataReady", data)
                    (controller.handler as Handler).post(DispatchRunnable(0, controller, script))
                    AdsHelper.sendErrorEvent(InstanceType.TEST_SUITE_WEB_CONTROLLER_OPEN_SUCCESSFULLY, null, null)
                    // Set only after posting, so a failure above leaves the controller eligible on
                    // a later finish.
                    controller.opened = true
                }
                super.onPageFinished(view, url)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * This older callback has no request, so mode 0 treats every error it reports as fatal to the
     * probe.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        when (mode) {
            0 -> {
                (holder as AtomicReference<String?>).set(description)
                (target as ResultSignal).fail(RuntimeException(description))
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        when (mode) {
            0 -> {
                // Subresource failures are ignored; only a failed main document ends the probe.
                if (request.isForMainFrame) {
                    val description = error.description.toString()
                    (holder as AtomicReference<String?>).set(description)
                    (target as ResultSignal).fail(RuntimeException(description))
                }
            }
            else -> {
                val errorCode = error.toString()
                // Every mode other than 0 takes this branch, not only mode 1.
                AdsHelper.sendErrorEvent(InstanceType.TEST_SUITE_WEB_CONTROLLER_FAILED_TO_LOAD, 1724, errorCode)
                LogTag.INTERNAL.log("got error during TestSuite web controller loading $error")
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        if (mode != 0) return super.onRenderProcessGone(view, detail)
        (holder as AtomicReference<String?>).set("render_process_gone")
        (target as ResultSignal).fail(RuntimeException("render_process_gone"))
        // Returning true tells the system the app handled the render process crash. For other
        // modes, the default super behaviour applies.
        return true
    }
}
