/*
 * An eagerly made singleton around a concurrent map, so threads may read and write entries without
 * locking. The map rejects null keys and null values.
 */
package ads.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Metadata gathered while the app runs, by key, shared by the whole process.
 */
public final class RuntimeMetaData {
    private static final RuntimeMetaData instance = new RuntimeMetaData();

    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    private RuntimeMetaData() {
    }

    public static RuntimeMetaData getInstance() {
        return instance;
    }
}
