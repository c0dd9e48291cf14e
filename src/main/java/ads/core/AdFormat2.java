/*
 * Set of ad format kinds, with None standing for no format at all.
 */
package ads.core;

public enum AdFormat2 {
    Banner,
    Interstitial,
    RewardedVideo,
    NativeAd,
    None;
}
