/*
 * priority is also passed to the superclass constructor. The field here is a separate, mutable
 * copy of it.
 */
package ads.core;

import com.google.android.gms.internal.ads.ha1;

/**
 * One rewarded video provider's configuration; priority 0 marks the preferred one.
 */
public final class RewardedConfig extends ha1 {
    public int priority;

    public RewardedConfig(int priority, String name, boolean isDefault, StatusFlags settings) {
        super(priority, name, isDefault, settings);
        this.priority = priority;
    }
}
