package ads.core;

import com.google.android.gms.internal.ads.ha1;

/**
 * One interstitial provider's configuration; priority 0 marks the preferred one.
 */
public final class InterstitialConfig implements ha1 {
    public int priority;
}
