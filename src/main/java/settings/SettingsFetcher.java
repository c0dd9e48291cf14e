/*
 * Keeps the coroutine context, session information source and settings store that a fetch uses;
 * the constructor only stores them and starts no work.
 */
package settings;

import datastore.SettingsStore;
import kotlin.coroutines.CoroutineContext;
import sessions.SessionInfoSource;

/** Fetches the sessions settings into a store; no settings server is reached here. */
public final class SettingsFetcher {
    public final CoroutineContext context;
    public final SessionInfoSource sessionInfo;
    public final SettingsStore store;

    public SettingsFetcher(CoroutineContext context, SessionInfoSource sessionInfo, SettingsStore store) {
        this.context = context;
        this.sessionInfo = sessionInfo;
        this.store = store;
    }
}
