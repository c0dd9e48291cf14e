package android.support.v4.media.session;

import java.io.File;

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
        if (file.exists() && !file.delete()) {
            throw new WrappedException("delete file error", null);
        }
    }
}
