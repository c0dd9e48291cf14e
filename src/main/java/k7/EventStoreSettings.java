/*
 * Immutable pair of a store name and a write-ahead logging flag, both fixed at construction and
 * exposed through getters.
 */
package k7;

/** Name of an event store and whether it uses write-ahead logging. */
public final class EventStoreSettings {
    private final String name;
    private final boolean walEnabled;

    public EventStoreSettings(String name, boolean walEnabled) {
        this.name = name;
        this.walEnabled = walEnabled;
    }

    public String getName() {
        return name;
    }

    public boolean isWalEnabled() {
        return walEnabled;
    }
}
