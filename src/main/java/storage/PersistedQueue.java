/*
 * Loads a queue of strings saved in shared preferences as one separator-joined value.
 */
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in shared preferences under one key, each item followed by the separator.
 */
public final class PersistedQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PersistedQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        String stored = preferences.getString(key, "");
        // An empty stored value or an empty separator leaves the queue empty.
        if (stored != null && !stored.isEmpty() && !separator.isEmpty()) {
            // Pattern.quote makes the separator literal, and limit -1 keeps trailing empties,
            // which the check below drops, so "a|b|" gives a and b.
            for (String item : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
    }
}
