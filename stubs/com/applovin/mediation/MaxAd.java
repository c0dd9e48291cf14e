// Stand-in for AppLovin MAX MaxAd: the ad a load delivered (only a test's fill makes one).
package com.applovin.mediation;

/**
 * A class with a public constructor here; in the library MaxAd is an interface.
 */
public class MaxAd {
    private final String adUnitId;
    private final String networkName;

    public MaxAd(String adUnitId, String networkName) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }
}
