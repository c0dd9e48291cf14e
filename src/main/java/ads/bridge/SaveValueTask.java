/*
 * A Runnable that stores one key's string in SharedPreferences when it runs.
 */
package ads.bridge;

import android.content.SharedPreferences;

/** Saves one string value into a store. */
public final class SaveValueTask implements Runnable {
    public final SharedPreferences store;
    public final String key;
    public final String value;

    public SaveValueTask(SharedPreferences store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // apply replaces any earlier value for key in memory at once and writes to disk in the
        // background.
        store.edit().putString(key, value).apply();
    }
}
