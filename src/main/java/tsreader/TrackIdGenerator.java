/*
 * Hands out evenly spaced ids: the first call to generateNewId gives firstTrackId, and each later
 * call adds trackIdIncrement.
 */
package tsreader;

/** Makes the track ids of a program's sections. */
public final class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId = ID_UNSET;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        // With first 2 and increment 3, successive calls give 2, 5, 8.
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
    }

    public int getTrackId() {
        // Reading an id before any generateNewId call throws IllegalStateException.
        maybeThrowUninitialized();
        return trackId;
    }

    public void maybeThrowUninitialized() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
