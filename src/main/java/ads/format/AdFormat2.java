/*
 * Four formats, each with its exact JSON key in kind; for example, NATIVE_AD uses "nativeAd".
 */
package ads.format;

/** Ad format of a mediation request; kind is the key it has in server JSON. */
public enum AdFormat2 {
    REWARDED("rewarded"),
    INTERSTITIAL("interstitial"),
    BANNER("banner"),
    NATIVE_AD("nativeAd");

    public final String kind;

    AdFormat2(String kind) {
        this.kind = kind;
    }
}
