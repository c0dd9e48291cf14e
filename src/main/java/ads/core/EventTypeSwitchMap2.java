/*
 * Builds a table that turns AdState ordinals into switch case labels, and only publishes it to the
 * field once it is fully filled.
 */
package ads.core;

import ads3.AdState;

// Maps AdState ordinals to switch case labels.
public abstract class EventTypeSwitchMap2 {
    public static final int[] $SwitchMap$adstates$AdState;

    static {
        // Ordinal 1 gets label 1, ordinal 0 gets 2 and ordinal 2 gets 3; any other ordinal stays
        // 0, which means no case.
        int[] map = new int[AdState.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$adstates$AdState = map;
    }
}
