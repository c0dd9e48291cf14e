/*
 * encode reports its result as a boolean; encodeStrategy derives an int from the same options.
 */
package encoding;

import java.io.File;

/** Writes a resource to a file. */
public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    int encodeStrategy(EncodeOptions options);
}
