/*
 * readFully fills length bytes of target from offset on, and skipFully discards length bytes; both
 * may throw IOException.
 */
package qa;

import java.io.IOException;

/** Reads bytes from a media input (ExtractorInput). */
public interface l_2 {
    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;
}
