/*
 * Each controller owns one Core created with it; its mediaMetadata stays null until assigned.
 */
package player;

/**
 * A player and the state core it reads from.
 */
public final class PlayerController {
    public final Core core = new Core();

    /** The player's current state. */
    public static final class Core {
        public MediaInfo mediaMetadata;
    }
}
