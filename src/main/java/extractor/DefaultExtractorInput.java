/*
 * Keeps the reader, a starting position and the stream length. position and peekBufferPosition
 * change as reading goes on; streamLength stays as given.
 */
package extractor;

import upstream.DataReader;

/** An extractor's input over a data reader, from a position, with a peek buffer. */
public final class DefaultExtractorInput {
    public final DataReader reader;
    public final long streamLength;
    public long position;
    public int peekBufferPosition;

    public DefaultExtractorInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.streamLength = length;
    }
}
