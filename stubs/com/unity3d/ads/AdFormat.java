// Stand-in for Unity Ads AdFormat: the format a load asks for.
package com.unity3d.ads;

public enum AdFormat {
    UNSPECIFIED,
    INTERSTITIAL,
    REWARDED,
    BANNER
}
