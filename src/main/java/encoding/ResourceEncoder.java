/*
 * Declares one method taking data, a target file and options, returning a boolean.
 */
package encoding;

import java.io.File;

/**
 * Writes a resource to a file.
 */
public interface ResourceEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
