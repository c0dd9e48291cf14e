// Stand-in for HyBid (PubNative) RequestManager: a built request is never sent here.
package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.AdRequest;

public class RequestManager {
    public static void a(RequestManager manager, AdRequest adRequest) {
    }
}
