// Stand-in for Unity Ads AdExpiredListener: told when a loaded ad expires.
package com.unity3d.ads;

public interface AdExpiredListener<T> {
    void onAdExpired(T ad);
}
