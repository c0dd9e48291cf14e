/*
 * Two-callback interface for an ad request's failure or its display, using the ads library's
 * types.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.gz;

/**
 * Outcome of an ad request: the load failed, or the ad was shown.
 */
public interface AdEventListener {
    void onAdFailedToLoad(gz error);

    void onAdShown(gz ad, String show);
}
