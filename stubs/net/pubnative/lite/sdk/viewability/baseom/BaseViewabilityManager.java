// Stand-in for HyBid (PubNative) BaseViewabilityManager: viewability (OM SDK) is never started here.
package net.pubnative.lite.sdk.viewability.baseom;

import android.app.Application;

public class BaseViewabilityManager {
    public static void a(BaseViewabilityManager manager, Application application, String partnerName) {
    }
}
