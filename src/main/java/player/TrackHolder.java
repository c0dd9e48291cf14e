/*
 * Keeps a fixed uid with a replaceable Timeline, so a new timeline can be stored without making a
 * new holder.
 */
package player;

import media.Timeline;

/**
 * One playlist item and the timeline last reported for it.
 */
public final class TrackHolder {
    public final Object uid;
    public Timeline period;

    public TrackHolder(Object uid, Timeline period) {
        this.uid = uid;
        this.period = period;
    }
}
