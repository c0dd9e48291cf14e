/*
 * Makes empty MediaCodec encryption patterns; each call returns a new Pattern, so callers can
 * change one without affecting another.
 */
package media;

import android.media.MediaCodec;

/** Encryption patterns of media samples. */
public final class CryptoPatterns {
    private CryptoPatterns() {
    }

    /** A pattern with no encrypted or skipped blocks, to be filled per sample. */
    public static MediaCodec.CryptoInfo.Pattern create() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
