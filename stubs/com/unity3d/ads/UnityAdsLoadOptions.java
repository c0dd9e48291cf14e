// Stand-in for Unity Ads UnityAdsLoadOptions: the options of a load; no ad loads here.
package com.unity3d.ads;

public class UnityAdsLoadOptions {
}
