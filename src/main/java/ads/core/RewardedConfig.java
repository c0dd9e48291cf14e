package ads.core;

import com.google.android.gms.internal.ads.ha1;

/**
 * One rewarded video provider's configuration; priority 0 marks the preferred one.
 */
public final class RewardedConfig implements ha1 {
    public int priority;
}
