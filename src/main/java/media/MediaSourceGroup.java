/*
 * Base for combined media sources: two dispatchers with window index 0 and no period key, and
 * identity mappings that subclasses override to turn a child's ids and times into the group's.
 */
package media;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A media source made of child sources. By default a child's period keys, window indexes and
 * media times are its own.
 */
public abstract class MediaSourceGroup {
    /**
     * Each dispatcher gets its own empty list; listeners are added through its listeners field.
     */
    public final MediaLoadDispatcher primaryDispatcher = new MediaLoadDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final MediaLoadDispatcher secondaryDispatcher = new MediaLoadDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public MediaPeriodKey resolvePeriodKey(Object childId, MediaPeriodKey periodKey) {
        return periodKey;
    }

    public int resolveWindowIndex(Object childId, int windowIndex) {
        return windowIndex;
    }

    public long resolveTime(Object childId, long timeMs) {
        return timeMs;
    }
}
