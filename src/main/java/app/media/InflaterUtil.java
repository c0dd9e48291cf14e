/*
 * Holds the device API level and a zlib inflate helper. The helper decompresses one cursor's
 * remaining bytes into another cursor's buffer, grows that buffer as needed and leaves the
 * Inflater reset for the next call.
 */
package app.media;

import android.os.Build;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import exoutil.ParsableByteArray;

/**
 * Platform facts the media code branches on.
 */
public final class InflaterUtil {

    /**
     * The device's API level, read once.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private InflaterUtil() {
    }

    /**
     * Inflates the input's remaining bytes into output, growing it as needed; false when there is
     * nothing to inflate or the data is incomplete or corrupt.
     */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        int bytesLeft = input.bytesLeft();
        if (bytesLeft <= 0) {
            return false;
        }
        // The buffer is replaced only when it is smaller than the input: 100 bytes left and a
        // 50-byte buffer give a new 200-byte buffer.
        if (output.data.length < bytesLeft) {
            output.data = new byte[2 * bytesLeft];
        }
        inflater.setInput(input.data, input.position, bytesLeft);
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
                if (inflater.finished()) {
                    // The result runs from byte 0 to outputSize of the output, and the input's
                    // position is left unchanged.
                    output.position = 0;
                    output.limit = outputSize;
                    return true;
                }
                // Either the stream ended early or it needs a preset dictionary, so no more output
                // can come.
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.data.length) {
                    // A full buffer doubles and keeps what was already written, for example from
                    // 200 to 400 bytes, and the loop inflates again.
                    output.data = Arrays.copyOf(output.data, output.data.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // The reset runs on every exit, including the exception path, so the same Inflater can
            // serve the next call.
            inflater.reset();
        }
    }
}
