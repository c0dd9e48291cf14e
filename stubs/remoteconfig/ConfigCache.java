// Stand-in for Firebase Remote Config's ConfigCacheClient: holds the task of the cached container.
package remoteconfig;

import com.google.android.gms.tasks.Task;

public final class ConfigCache {
    public Task<?> cachedTask;
}
