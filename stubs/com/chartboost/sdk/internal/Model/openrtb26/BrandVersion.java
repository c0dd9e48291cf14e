// Stand-in for Chartboost's OpenRTB 2.6 BrandVersion model: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.Model.openrtb26;

public class BrandVersion {
    public static BrandVersion a() {
        return new BrandVersion();
    }
}
