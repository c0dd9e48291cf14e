// Stand-in for Firebase Remote Config's ConfigFetchHandler: what a fetch needs (executor, installations, metadata).
package remoteconfig;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public final Executor executor;
    public final Object installations;
    public final FetchMetadata metadata;

    public ConfigFetchHandler(Executor executor, Object installations, FetchMetadata metadata) {
        this.executor = executor;
        this.installations = installations;
        this.metadata = metadata;
    }
}
