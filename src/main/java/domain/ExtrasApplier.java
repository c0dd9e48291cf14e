/*
 * Keeps the latest extras map per key, stored as passed without copying.
 */
package domain;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the extras that each call (init, load, show) was given, by source. */
public final class ExtrasApplier {
    private final ConcurrentHashMap<String, Map<String, Object>> extrasBySource = new ConcurrentHashMap<>();

    public void applyExtras(Map<String, Object> extras, String source, String placementId) {
        // The concurrent map rejects null values, so null extras are dropped here instead.
        if (extras == null) {
            return;
        }
        // Given load and p1, the key is load:p1, which extrasFor("load") does not find. A later
        // call with the same key replaces the earlier map.
        extrasBySource.put(placementId == null ? source : source + ":" + placementId, extras);
    }

    public Map<String, Object> extrasFor(String source) {
        return extrasBySource.get(source);
    }
}
