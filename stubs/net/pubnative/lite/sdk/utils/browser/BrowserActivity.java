// Stand-in for HyBid (PubNative) BrowserActivity: the ad's in-app browser; closing it does nothing more here.
package net.pubnative.lite.sdk.utils.browser;

import android.app.Activity;

public class BrowserActivity extends Activity {
    public static void b(BrowserActivity activity) {
    }

    public interface WebViewCloseListener {
        void onWebViewCloseRequested();
    }
}
