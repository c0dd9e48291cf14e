/*
 * Gathers everything a store is built from as final fields set once at construction: its file
 * storage, the tasks run before the first read, its corruption handler and its coroutine scope.
 */
package app.storage;

import java.util.List;

import app.scope.AppScope;

/**
 * A store over a file storage, with the tasks that run before its first read, its corruption
 * handler and the scope it works in.
 */
public final class DataStoreBuilder {
    public final FileStorage storage;
    public final List<?> initTasks;
    public final Object corruptionHandler;
    public final AppScope scope;

    public DataStoreBuilder(FileStorage storage, List<?> initTasks, Object corruptionHandler, AppScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
