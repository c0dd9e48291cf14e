/*
 * Builds, at class load, a switch table for PlacementSlot2 in reverse order: ordinal 2 maps to
 * label 1, ordinal 1 to 2 and ordinal 0 to 3. Any other ordinal stays 0 and falls to default.
 */
package ads.core;

// Maps PlacementSlot2 ordinals to the case labels used in switch statements.
public abstract class PlacementSwitchMap {
    public static final int[] $SwitchMap$pj$PlacementSlot2;

    static {
        // Each slot is filled in its own try, so a NoSuchFieldError leaves only that slot at 0.
        int[] mapping = new int[PlacementSlot2.values().length];
        try {
            PlacementSlotCompanion companion = PlacementSlot2.companion;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlacementSlotCompanion companion = PlacementSlot2.companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlacementSlotCompanion companion = PlacementSlot2.companion;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pj$PlacementSlot2 = mapping;
    }
}
