/*
 * Combines a content provider query and close with a string accessor and a cache key update that
 * takes key bytes, a value and a MessageDigest.
 */
package netlog;

import android.database.Cursor;
import android.net.Uri;

import java.security.MessageDigest;

/**
 * Queries a content provider through one client and closes it; also gives a string value and
 * adds an option value to a cache key.
 */
public interface AddContinuation {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();

    String value();

    void updateCacheKey(byte[] keyBytes, Object value, MessageDigest digest);
}
