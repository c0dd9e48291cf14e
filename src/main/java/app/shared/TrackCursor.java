/*
 * Tracks one program's current track id and its format id string. generateNewId must run before
 * any id is read, and checkInitialized enforces this.
 */
package app.shared;

/**
 * Hands out track ids, optionally prefixed with a program number; formatId is "prefix/id".
 */
public final class TrackCursor {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public String formatId;

    public TrackCursor(int programNumber, int firstTrackId, int trackIdIncrement) {
        // Integer.MIN_VALUE means there is no program number, which leaves the prefix empty.
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = Integer.MIN_VALUE;
        this.formatId = "";
    }

    public void generateNewId() {
        // The first call gives firstTrackId and each later call adds the increment: program 3,
        // first id 1 and step 2 give "3/1", "3/3", "3/5".
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
