/*
 * Three formats, in a fixed order that gives values() and ordinal().
 */
package api;

/**
 * The ad formats an app may ask the SDK to start.
 */
public enum PublicAdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
