/*
 * Implementations fill buffer from offset with at most length bytes and may throw IOException.
 */
package upstream;

import java.io.IOException;

/** Reads bytes from a source. */
public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
