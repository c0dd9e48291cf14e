/*
 * Callers pass the ContentResolver to read through and the key, and get a String back.
 */
package s;

import android.content.ContentResolver;

/**
 * Reads one value of the device settings by key.
 */
public interface a_2 {

    String a(ContentResolver resolver, String key);
}
