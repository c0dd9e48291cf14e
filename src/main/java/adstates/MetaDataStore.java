package adstates;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Metadata the app set for mediation, by key, shared by the whole process.
 */
public final class MetaDataStore {
    public static final MetaDataStore instance = new MetaDataStore();

    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    private MetaDataStore() {
    }
}
