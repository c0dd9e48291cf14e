/*
 * A process-wide config that can be swapped, holding named event filters.
 */
package ads.bridge;

import java.util.Collections;
import java.util.Map;

/** The config in force; until one is set, it has no event filters. */
public class ConfigRepository {
    /**
     * Volatile, so a config set on one thread is seen by readers on others; it starts with an
     * empty map, so current() is never null before setCurrent.
     */
    private static volatile ConfigRepository current = new ConfigRepository(Collections.emptyMap());

    /**
     * Kept as the map passed in, not copied.
     */
    private final Map<String, EventFilter> eventFilters;

    public ConfigRepository(Map<String, EventFilter> eventFilters) {
        this.eventFilters = eventFilters;
    }

    public static ConfigRepository current() {
        return current;
    }

    public static void setCurrent(ConfigRepository config) {
        current = config;
    }

    public Map<String, EventFilter> eventFilters() {
        return eventFilters;
    }
}
