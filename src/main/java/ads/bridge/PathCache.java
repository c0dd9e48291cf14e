/*
 * Plain mutable state with public fields, for a scan to update in place.
 */
package ads.bridge;

import java.util.ArrayList;

/**
 * The fields a scan followed, one list per level, and the level it is at.
 */
public final class PathCache {
    public final ArrayList levels = new ArrayList();
    public int depth;

    /**
     * Level 0 exists from the start, so levels.get(0) matches depth 0.
     */
    public PathCache() {
        levels.add(new ArrayList());
    }
}
