/*
 * Lazily loads or creates one key string and caches it in the singleton after the first call. The
 * synchronized getter stops two threads from each creating a different key.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import app.context.ContextProvider;

/**
 * The key the mediation's cached and sent data are encrypted with: made at random once per
 * install and kept in the mediation's preferences.
 */
public final class KeyProvider {
    public static final KeyProvider instance = new KeyProvider();

    private String key;

    private KeyProvider() {
    }

    public synchronized String getKey() {
        if (key == null) {
            Context context = ContextProvider.getInstance().getApplicationContext();
            SharedPreferences preferences = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE);
            String stored = preferences.getString("data_key", null);
            if (stored == null) {
                // 32 random bytes, Base64-encoded without wrapping, give a 44-character string (11
                // groups of 4).
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                stored = Base64.encodeToString(bytes, Base64.NO_WRAP);
                // apply saves in the background; later calls in this process use the cached field
                // instead of reading the preferences again.
                preferences.edit().putString("data_key", stored).apply();
            }
            key = stored;
        }
        return key;
    }
}
