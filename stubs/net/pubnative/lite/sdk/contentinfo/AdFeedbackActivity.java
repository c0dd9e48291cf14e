// Stand-in for HyBid (PubNative) AdFeedbackActivity: the ad feedback screen; its step does nothing here.
package net.pubnative.lite.sdk.contentinfo;

import android.app.Activity;

public class AdFeedbackActivity extends Activity {
    public static void a(AdFeedbackActivity activity) {
    }
}
