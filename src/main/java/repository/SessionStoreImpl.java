/*
 * One shared instance keeps the InitConfig; setInitConfig replaces it, and getInitConfig returns
 * null until the first set.
 */
package repository;

import model.InitConfig;

/** The session's state in memory. */
public final class SessionStoreImpl implements SessionStore {
    public static final SessionStoreImpl shared = new SessionStoreImpl();

    /**
     * Volatile, so a config set on one thread is visible to readers on other threads without
     * locking.
     */
    private volatile InitConfig initConfig;

    @Override
    public InitConfig getInitConfig() {
        return initConfig;
    }

    public void setInitConfig(InitConfig initConfig) {
        this.initConfig = initConfig;
    }
}
