/*
 * A searcher is asked for a target time over a MediaInput, and reset clears whatever it carries
 * between searches.
 */
package seeking;

import java.io.IOException;

/** Looks in a stream for the position of a target timestamp. */
public interface TimestampSearcher {
    SearchResult findTimestamp(MediaInput input, long targetTime) throws IOException;

    void reset();
}
