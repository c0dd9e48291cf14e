/*
 * Reads the game id from the session store's init config on each call, so it follows the latest
 * config. No config gives null.
 */
package domain;

import model.InitConfig;
import repository.SessionStore;

/** The game id of the last initialization, or null before one. */
public final class GameIdProvider {
    private final SessionStore sessionStore;

    public GameIdProvider(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    public String getGameId() {
        InitConfig config = sessionStore.getInitConfig();
        return config == null ? null : config.gameId;
    }
}
