/*
 * Builds, at class load, a table that switch statements index by Lifecycle.Event ordinal.
 * ON_START, ON_RESUME, ON_PAUSE and ON_STOP map to labels 1 to 4; ON_CREATE, ON_DESTROY and ON_ANY
 * stay 0 and reach a switch's default.
 */
package ads.core;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event ordinals to the case labels used in switch statements.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sizing by values().length keeps every ordinal in bounds even if the enum gains
        // constants.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
