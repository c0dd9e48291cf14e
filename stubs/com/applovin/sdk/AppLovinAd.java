// Stand-in for AppLovin AppLovinAd: the type of an AppLovin ad; no ad is ever served here.
package com.applovin.sdk;

public interface AppLovinAd {
}
