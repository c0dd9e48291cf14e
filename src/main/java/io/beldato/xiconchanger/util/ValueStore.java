/*
 * Gives per-key Entry handles onto one SharedPreferences file; every set and read is queued on the
 * store's single-thread executor, so operations on one store run in submission order and a read
 * queued after a set sees the written value.
 */
package io.beldato.xiconchanger.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.ValueCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A named store of string values kept in its own preferences file; reads and writes run off the
 * calling thread, one at a time.
 */
public final class ValueStore {

    private final SharedPreferences prefs;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ValueStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final Entry get(String key) {
        return new Entry(key);
    }

    public final class Entry {

        public final String key;

        Entry(String key) {
            this.key = key;
        }

        public final void set(final String value) {
            // commit blocks, but only the executor thread, so the caller of set never waits.
            executor.execute(() -> prefs.edit().putString(key, value).commit());
        }

        public final void read(final ValueCallback callback) {
            executor.execute(() -> {
                String value = prefs.getString(key, null);
                if (value == null) {
                    // Both callbacks run on the executor thread, not on the thread that called
                    // read.
                    callback.onNoValue();
                } else {
                    callback.onValue(value);
                }
            });
        }
    }
}
