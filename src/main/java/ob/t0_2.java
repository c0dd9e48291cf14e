/*
 * Asked for its buffered and next load positions, and told to continue loading or to reevaluate
 * its buffer at a position.
 */
package ob;

/** A loader that can be asked to load more (media3 SequenceableLoader). */
public interface t0_2 {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
