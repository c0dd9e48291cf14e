/*
 * A Runnable that writes one string to SharedPreferences when it runs.
 */
package ads.bridge;

import android.content.SharedPreferences;

/** Saves a JSON text into a store. */
public final class SaveJsonTask implements Runnable {
    public final SharedPreferences store;
    public final String key;
    public final String json;

    public SaveJsonTask(SharedPreferences store, String key, String json) {
        this.store = store;
        this.key = key;
        this.json = json;
    }

    @Override
    public void run() {
        // apply updates memory at once and disk later; the text is stored as given, not parsed.
        store.edit().putString(key, json).apply();
    }
}
