/*
 * A map with a size bound that evicts the least recently used entry.
 */
package measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps at most maxSize values, dropping the eldest. */
public final class ValueCache extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public ValueCache(int maxSize) {
        // The true flag orders entries by access, so each get moves its entry to the end.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Checked after each insertion: with maxSize 2, putting a and b, reading a, then putting c
        // removes b.
        return size() > maxSize;
    }
}
