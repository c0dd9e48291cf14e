/*
 * A static, volatile slot, so a helper set on one thread is seen by others.
 */
package ads.core;

/** Holds the shared ads helper once the SDK has made it; null before. */
public final class AdType {
    public static volatile AdsHelper helper;

    private AdType() {
    }
}
