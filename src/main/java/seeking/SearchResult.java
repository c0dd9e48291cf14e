/*
 * Carries one search outcome as a final type, timestamp and byte offset. NO_RESULT is a shared
 * instance for the not-found case, with offset -1.
 */
package seeking;

/** Outcome of a timestamp search: type 0 found, -1 target lies before, -2 after; -3 nothing found. */
public final class SearchResult {
    public static final SearchResult NO_RESULT = new SearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long offset;

    public SearchResult(int type, long timestamp, long offset) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
