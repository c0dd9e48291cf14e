// Stand-in for Unity Ads BannerConfiguration: the placement of a banner load.
package com.unity3d.ads;

public class BannerConfiguration {
    private final String placementId;

    public BannerConfiguration(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
