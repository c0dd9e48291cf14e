/*
 * Lets searchers look at bytes ahead of the current position without moving it, and read the
 * position and total length.
 */
package seeking;

import java.io.IOException;

/** A media stream read from its current position, whose bytes can be peeked without consuming them. */
public interface MediaInput {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length) throws IOException;
}
