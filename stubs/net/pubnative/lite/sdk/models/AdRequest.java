// Stand-in for HyBid (PubNative) AdRequest: an ad request; none is sent here.
package net.pubnative.lite.sdk.models;

public class AdRequest {
}
