/*
 * Lowercases MIME types and maps three legacy audio names to their standard ones.
 */
package media3format;

/** Maps legacy MIME type names to their standard names. */
public final class MimeTypeNormalizer {
    private MimeTypeNormalizer() {
    }

    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Locale.US keeps lowercasing independent of the device locale: "Audio/MP3" becomes
        // "audio/mpeg", while "Video/MP4" only becomes "video/mp4".
        String lower = mimeType.toLowerCase(java.util.Locale.US);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
