/*
 * checkState and checkStateNotNull throw IllegalStateException without a message;
 * checkStateNotNull returns its argument for inline use. inferFileTypeFromUri tests the last path
 * segment's suffix against a fixed list, in order, and returns the first match.
 */
package exoutil;

import android.net.Uri;

/** State checks and the file type of a URI. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /** The file type of the URI's last path segment's extension, -1 when unknown. */
    public static int inferFileTypeFromUri(Uri uri) {
        // Only the last path segment is tested, so a query string never affects it: a path ending
        // in clip.mp4 gives 8.
        String name = uri.getLastPathSegment();
        if (name == null) {
            return -1;
        }
        // Matching is case-sensitive, so a name ending in .MP3 gives -1.
        if (name.endsWith(".ac3") || name.endsWith(".ec3")) return 0;
        if (name.endsWith(".ac4")) return 1;
        if (name.endsWith(".adts") || name.endsWith(".aac")) return 2;
        if (name.endsWith(".amr")) return 3;
        if (name.endsWith(".flac")) return 4;
        if (name.endsWith(".flv")) return 5;
        if (name.endsWith(".mid") || name.endsWith(".midi") || name.endsWith(".smf")) return 15;
        // startsWith at length - 4 matches any four-character suffix by its first three
        // characters, so .mkv and .mka both give 6. For a shorter name the offset is negative and
        // startsWith returns false.
        if (name.startsWith(".mk", name.length() - 4) || name.endsWith(".webm")) return 6;
        if (name.endsWith(".mp3")) return 7;
        // .m4a and .m4v match the four-character test; five-character suffixes starting .mp4 or
        // .cmf match at length - 5. All give 8.
        if (name.endsWith(".mp4") || name.startsWith(".m4", name.length() - 4)
                || name.startsWith(".mp4", name.length() - 5) || name.startsWith(".cmf", name.length() - 5)) return 8;
        if (name.startsWith(".og", name.length() - 4) || name.endsWith(".opus")) return 9;
        if (name.endsWith(".ps") || name.endsWith(".mpeg") || name.endsWith(".mpg") || name.endsWith(".m2p")) return 10;
        // Matches .ts and any four-character suffix starting with .ts.
        if (name.endsWith(".ts") || name.startsWith(".ts", name.length() - 4)) return 11;
        if (name.endsWith(".wav") || name.endsWith(".wave")) return 12;
        if (name.endsWith(".vtt") || name.endsWith(".webvtt")) return 13;
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return 14;
        if (name.endsWith(".avi")) return 16;
        return -1;
    }
}
