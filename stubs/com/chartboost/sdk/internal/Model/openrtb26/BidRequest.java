// Stand-in for Chartboost's OpenRTB 2.6 BidRequest model: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.Model.openrtb26;

public class BidRequest {
    public static BidRequest a() {
        return new BidRequest();
    }
}
