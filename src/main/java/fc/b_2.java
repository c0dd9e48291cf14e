/*
 * Turns ISO/IEC 23001-8 colour codes into the player's own colour constants through two switch
 * tables. Each table returns -1 for any code it does not list.
 */
package fc;

/** Maps ISO colour codes to colour spaces and transfers (ColorInfo). */
public final class b_2 {
    private b_2() {
    }

    /** Colour space of ISO/IEC 23001-8 colour primaries, or -1. */
    public static int a(int isoColorPrimaries) {
        // Primaries 4 to 7 fall through to one result, so a(5) and a(7) both give 2. a(2) is
        // unlisted, so it gives -1.
        switch (isoColorPrimaries) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }

    /** Colour transfer of ISO/IEC 23001-8 transfer characteristics, or -1. */
    public static int b(int isoTransferCharacteristics) {
        // b(6) and b(7) give 3 like b(1); codes 16 and 18 each have their own value.
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }
}
