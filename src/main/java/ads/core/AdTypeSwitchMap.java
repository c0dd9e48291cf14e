/*
 * Builds a lookup table from AdState ordinal to switch case label, so that code can branch on
 * small integers.
 */
package ads.core;

import ads3.AdState;

// Maps AdState ordinals to switch case labels.
public abstract class AdTypeSwitchMap {
    /**
     * Labels start at 1, so a slot left at 0 means that ordinal has no case; for example ordinal 2
     * maps to label 3.
     */
    public static final int[] $SwitchMap$adstates$AdState = new int[AdState.values().length];

    static {
        // Each entry has its own try, so an error on one entry does not skip the entries after it.
        try {
            $SwitchMap$adstates$AdState[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adstates$AdState[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adstates$AdState[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adstates$AdState[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
