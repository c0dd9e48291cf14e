// Stand-in for Unity Ads LoadListener: the loaded ad, or null with the error.
package com.unity3d.ads;

public interface LoadListener<T> {
    void onAdLoaded(T ad, UnityAdsError error);
}
