// Stand-in for HyBid (PubNative) AdFeedbackView: the ad feedback view type; its step does nothing here.
package net.pubnative.lite.sdk.contentinfo;

public class AdFeedbackView {
    public static void a(AdFeedbackView view) {
    }
}
