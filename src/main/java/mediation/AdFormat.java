/*
 * The three ad formats; MediationManager keeps an initialized flag for each one.
 */
package mediation;

/**
 * The ad formats the mediation layer starts and serves.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED_VIDEO,
    BANNER
}
