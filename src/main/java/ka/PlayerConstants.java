/*
 * Holds the player's shared constants; it cannot be instantiated.
 */
package ka;

import java.util.UUID;

public final class PlayerConstants {
    /** The nil UUID, for a scheme with no DRM. */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

    private PlayerConstants() {
    }
}
