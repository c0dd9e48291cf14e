// Stand-in for Vungle AnalyticsClient: SDK errors it is given are reported nowhere.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;

public class AnalyticsClient {
    public static void b(Sdk.SDKError.Reason reason, String message, Object logEntry) {
    }
}
