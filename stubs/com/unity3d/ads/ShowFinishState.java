// Stand-in for Unity Ads ShowFinishState: how a shown ad ended.
package com.unity3d.ads;

public enum ShowFinishState {
    COMPLETED,
    SKIPPED
}
