// Stand-in for HyBid (PubNative) AdRequestFactory: holds the callback for a built request.
package net.pubnative.lite.sdk.models;

public class AdRequestFactory {
    public interface Callback {
        void onRequestCreated(AdRequest adRequest);
    }
}
