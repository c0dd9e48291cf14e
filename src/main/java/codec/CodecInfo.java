/*
 * Pairs a decoder name with its MIME type and decides whether the decoder can take a format.
 * Unless strict is set, the alternative type from CodecUtil also counts.
 */
package codec;

import androidx.media3.common.b_2;

/**
 * A decoder by name and the MIME type it decodes.
 */
public final class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /** Whether the decoder takes the format's samples, directly or by its alternative type. */
    public boolean isFormatSupported(b_2 format, boolean strict) {
        if (format.m == null) {
            return false;
        }
        // Example: with mimeType "audio/eac3" and format.m "audio/eac3-joc", this is true only
        // when strict is false, through the alternative type.
        return mimeType.equals(format.m) || (!strict && mimeType.equals(CodecUtil.getAlternativeMimeType(format)));
    }
}
