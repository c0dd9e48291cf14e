/*
 * A LinkedHashMap kept in access order, whose eviction hook removes the eldest entry after any
 * insert that pushes the size past maxSize.
 */
package caching;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most maxSize entries, dropping the least recently used.
 */
public final class BoundedCache extends LinkedHashMap {

    public final int maxSize;

    public BoundedCache(int maxSize) {
        // true selects access order, so a get moves the entry to the newest end.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
