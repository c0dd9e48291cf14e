/*
 * Gives components one shared PlayerCore reference, fixed at construction.
 */
package player;

/**
 * What player components hold to reach the player's shared parts.
 */
public final class PlayerHandle {
    public final PlayerCore core;

    public PlayerHandle(PlayerCore core) {
        this.core = core;
    }
}
