/*
 * Gives each group two event dispatchers, each with its own copy-on-write listener list, window
 * index 0 and no period. The three resolve methods pass a child's period key, window index and
 * time through unchanged; for example, resolveTime(child, 500) returns 500. Subclasses override
 * them to map child values into the group's values.
 */
package source;

import dispatch.LoadEventDispatcher;

/**
 * A media source made of child sources. By default a child's period keys, window indexes and
 * media times are its own.
 */
public abstract class SourceGroup {
    public final LoadEventDispatcher primaryDispatcher = new LoadEventDispatcher(new java.util.concurrent.CopyOnWriteArrayList<>(), 0, null);
    public final LoadEventDispatcher secondaryDispatcher = new LoadEventDispatcher(new java.util.concurrent.CopyOnWriteArrayList<>(), 0, null);

    public PeriodKey resolvePeriodKey(Object childId, PeriodKey periodKey) {
        return periodKey;
    }

    public int resolveWindowIndex(Object childId, int windowIndex) {
        return windowIndex;
    }

    public long resolveTime(Object childId, long timeMs) {
        return timeMs;
    }
}
