// Stand-in for HyBid (PubNative) HyBidAdvertisingId: holds the advertising-id listener type; no id is read here.
package net.pubnative.lite.sdk.utils;

public class HyBidAdvertisingId {
    public interface Listener {
        void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking);
    }
}
