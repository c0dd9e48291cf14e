package adstates;

/** Ad formats an auction can be run for, with the id sent as "adu". */
public enum AdUnit {
    REWARDED_VIDEO("rewardedVideo"),
    INTERSTITIAL("interstitial"),
    BANNER("banner"),
    NATIVE_AD("nativeAd");

    public final String unitId;

    AdUnit(String unitId) {
        this.unitId = unitId;
    }
}
