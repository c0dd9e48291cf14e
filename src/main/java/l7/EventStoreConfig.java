/*
 * Holds the map of event tables keyed by table name. The map is kept as given, not copied, so
 * threads can add or read tables concurrently.
 */
package l7;

import java.util.concurrent.ConcurrentHashMap;

/** The tables of an event store, by table name. */
public final class EventStoreConfig {
    public final ConcurrentHashMap<String, EventTable> tables;

    public EventStoreConfig(ConcurrentHashMap<String, EventTable> tables) {
        this.tables = tables;
    }
}
