/*
 * Maps a format to a second MIME type that a decoder may also use. Only "audio/eac3-joc" has one,
 * which is "audio/eac3".
 */
package codec;

import androidx.media3.common.b_2;

/**
 * Decoder helpers.
 */
public final class CodecUtil {
    private CodecUtil() {
    }

    /** The MIME type of a decoder that can also play the format, or null if there is none. */
    public static String getAlternativeMimeType(b_2 format) {
        if ("audio/eac3-joc".equals(format.m)) {
            return "audio/eac3";
        }
        return null;
    }
}
