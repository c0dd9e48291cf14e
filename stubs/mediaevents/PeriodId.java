// Stand-in for a media player's media period id: the period's uid and its window sequence number.
package mediaevents;

import java.util.Objects;

public class PeriodId {
    public final Object periodUid;
    public final long windowSequence;

    public PeriodId(Object periodUid, long windowSequence) {
        this.periodUid = periodUid;
        this.windowSequence = windowSequence;
    }

    /** The same id for another period uid. */
    public PeriodId withPeriodUid(Object uid) {
        return Objects.equals(uid, periodUid) ? this : new PeriodId(uid, windowSequence);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodId && Objects.equals(((PeriodId) o).periodUid, periodUid)
                && ((PeriodId) o).windowSequence == windowSequence;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequence);
    }
}
