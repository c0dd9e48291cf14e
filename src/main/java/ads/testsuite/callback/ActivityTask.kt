/*
 * Runs one of three actions on a test suite activity, chosen by kind. Kind 0 finishes the
 * activity, kind 1 puts the wrapper's current web view into the container and destroys the
 * previous one, and any other value calls a(). As a Runnable it is meant to be posted for later
 * execution, with kind fixed at construction.
 */
package ads.testsuite.callback

import android.webkit.WebView
import android.widget.RelativeLayout
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

class ActivityTask(val activity: TestSuiteActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val activityInstance = activity
                val webViewWrapper = activityInstance.mWebViewWrapper

                // Swap in the wrapper's web view once it is detached, then release the previous one.
                if ((webViewWrapper.webView as WebView).parent == null) {
                    val relativeLayout = activityInstance.mContainer

                    // Removing the old view before adding the new one leaves a single web view
                    // filling the container, since -1 is MATCH_PARENT for both width and height.
                    relativeLayout.removeView(webViewWrapper.previousWebView as WebView)
                    relativeLayout.addView(
                        webViewWrapper.webView as WebView,
                        RelativeLayout.LayoutParams(-1, -1)
                    )

                    val previousWebView: WebView? = webViewWrapper.previousWebView as WebView?
                    if (previousWebView != null) {
                        previousWebView.destroy()
                        // Clearing the reference after destroy keeps a later run from destroying
                        // the same view twice.
                        webViewWrapper.previousWebView = null
                    }
                }
            }
            else -> activity.a()
        }
    }
}
