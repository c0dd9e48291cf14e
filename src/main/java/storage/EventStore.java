package storage;

import inject.Source;

/** Store of transport events, with its clocks, limits, schema and package name. */
public final class EventStore {
    public final Object wallClock;
    public final Object uptime;
    public final StoreConfig config;
    public final StoreSchema schema;
    public final Source packageName;

    public EventStore(Object wallClock, Object uptime, StoreConfig config, StoreSchema schema, Source packageName) {
        this.wallClock = wallClock;
        this.uptime = uptime;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }
}
