/*
 * Byte-stream helpers that read in 8192-byte chunks until read returns -1.
 */
package streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    private StreamUtils() {
    }

    // Copies until the end of input, then closes both streams.
    public static void copy(InputStream input, OutputStream output) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            // The nested finally closes output even when closing input throws.
            try {
                input.close();
            } finally {
                output.close();
            }
        }
    }

    /**
     * Reads to the end into memory and returns the bytes; unlike copy, it leaves the input open.
     */
    public static byte[] readFully(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        // An empty stream gives an empty array.
        return output.toByteArray();
    }
}
