// Stand-in for a media player's media period id: the period's uid and its window sequence number.
package playback;

import java.util.Objects;

public class ShowPopupRunnable {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public ShowPopupRunnable(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShowPopupRunnable && Objects.equals(((ShowPopupRunnable) o).periodUid, periodUid)
                && ((ShowPopupRunnable) o).windowSequenceNumber == windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
