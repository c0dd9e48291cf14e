/*
 * Maps the numeric ids 0 to 4 to formats; fromId scans values() in order and falls back to
 * UNKNOWN, whose id is 0.
 */
package sdk;

/** Ad format of an adapter, by its numeric id. */
public enum AdType {
    UNKNOWN(0),
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED(3),
    NATIVE(4);

    public final int id;

    AdType(int id) {
        this.id = id;
    }

    /** The type with this id; UNKNOWN for any other id. */
    public static AdType fromId(int id) {
        // Example: fromId(3) returns REWARDED, while fromId(7) or any negative id returns UNKNOWN.
        for (AdType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
