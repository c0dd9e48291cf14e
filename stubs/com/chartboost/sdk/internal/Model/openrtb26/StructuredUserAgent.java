// Stand-in for Chartboost's OpenRTB 2.6 StructuredUserAgent model: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.Model.openrtb26;

public class StructuredUserAgent {
    public static StructuredUserAgent a() {
        return new StructuredUserAgent();
    }
}
