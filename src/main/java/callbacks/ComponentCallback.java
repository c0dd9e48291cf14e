/*
 * Base holder for player component callbacks, which reach the player through the final handle set
 * at construction.
 */
package callbacks;

import player.PlayerHandle;

/**
 * Callbacks of a player component, which report through the player's handle.
 */
public class ComponentCallback {
    public final PlayerHandle handle;

    public ComponentCallback(PlayerHandle handle) {
        this.handle = handle;
    }
}
