// Stand-in for HyBid (PubNative) MRAIDView: holds the expand-failure listener type; no creative runs here.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }
}
