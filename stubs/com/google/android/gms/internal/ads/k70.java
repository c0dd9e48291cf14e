// Stand-in for Google Mobile Ads' obfuscated k70: an ad data type and an events wrapper; no ad data exists here and tracked events go nowhere.
package com.google.android.gms.internal.ads;

import java.util.Map;

import ads.core.AdEventType;

public class k70 {
    public void a(AdEventType type, Map params) {
    }
}
