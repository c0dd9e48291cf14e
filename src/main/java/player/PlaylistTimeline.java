/*
 * Copies each child's entries into its own entries list in array order, once at construction.
 * Entries added to a child afterwards are not picked up.
 */
package player;

import media.Period;
import media.Timeline;

/**
 * A timeline made of one child timeline per playlist item.
 */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] periods;

    public PlaylistTimeline(Timeline[] periods) {
        this.periods = periods;
        for (Timeline child : periods) {
            entries.addAll(child.entries);
        }
    }
}
