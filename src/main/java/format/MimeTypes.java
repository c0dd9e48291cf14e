package format;

/**
 * MIME type helpers.
 */
public final class MimeTypes {
    private MimeTypes() {
    }

    /** The standard name of a MIME type that has aliases; other types are returned as given. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }
}
