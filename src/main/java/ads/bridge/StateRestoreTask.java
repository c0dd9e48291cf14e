/*
 * Restores config state by passing the owning session's context, cache map and refresh manager to
 * its sender's restore method. The task keeps no state of its own, so running it twice restores
 * twice.
 */
package ads.bridge;

import android.content.Context;

import java.util.LinkedHashMap;

public final class StateRestoreTask extends BaseTask {
    public final ConfigSession owner;

    public StateRestoreTask(ConfigSession owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ConfigSession owner = this.owner;
        ConfigHolderSender configLoader = owner.sender;
        Context applicationContext = owner.context;
        LinkedHashMap configCache = owner.cache;
        RefreshManager refreshManager = owner.refreshManager;
        String token = ConfigHolderSender.key;
        configLoader.restore(applicationContext, configCache, refreshManager);
    }
}
