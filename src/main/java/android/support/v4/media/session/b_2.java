/*
 * Holds two static helpers: one clears a path before a file is written there, the other forwards
 * an event to an AdEventSink passed as Object, replacing each argument whose mask bit is set with
 * null; mask 6, for example, nulls value and tags while intTags and adObject pass through.
 */
package android.support.v4.media.session;

import java.io.File;
import java.util.Map;

import ads.config.AdObject;
import ads.proto.DiagnosticEventType;
import app.ads3.AdEventSink;

import support.WrappedException;

/**
 * File helpers.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * Deletes file when it exists, so the caller starts from a new, empty one.
     */
    public static void c(File file) throws WrappedException {
        // A missing file passes; only an existing one that cannot be deleted throws.
        if (file.exists() && !file.delete()) {
            throw new WrappedException("delete file error", null);
        }
    }

    /** Sends a diagnostic event; the bits of mask mark the arguments left at their defaults (null). */
    @SuppressWarnings("unchecked")
    public static void n(Object sink, DiagnosticEventType event, Double value, Map<String, String> tags,
                         Map<String, Integer> intTags, AdObject adObject, Object unused1, Object unused2, Object unused3, int mask) {
        ((AdEventSink) sink).invoke(event, (mask & 2) != 0 ? null : value, (mask & 4) != 0 ? null : tags,
                (mask & 8) != 0 ? null : intTags, (mask & 16) != 0 ? null : adObject);
    }
}
