/*
 * Lists the four ad formats: rewarded video, interstitial, banner and native.
 */
package formats;

public enum AdFormatType {
    REWARDED_VIDEO,
    INTERSTITIAL,
    BANNER,
    NATIVE_AD
}
