/*
 * Builds a lookup table once, at class load, that switch statements index by ordinal. Ordinals 0
 * to 3 map to labels 1 to 4, so ordinal 2 selects case 3, and any further ordinal keeps 0, which
 * falls to a switch's default.
 */
package ads.core;

// Maps EventType2 ordinals to the case labels used in switch statements.
public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$pj$EventType2;

    static {
        int[] mapping = new int[EventType2.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError raised while filling one entry
        // leaves that slot at 0 and the rest still filled.
        try {
            EventTypeCompanion companion = EventType2.companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EventTypeCompanion companion = EventType2.companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EventTypeCompanion companion = EventType2.companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EventTypeCompanion companion = EventType2.companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pj$EventType2 = mapping;
    }
}
