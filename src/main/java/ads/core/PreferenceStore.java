/*
 * Opens one private SharedPreferences file on the application context the first time it is asked
 * for, then keeps it for the life of the process.
 */
package ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.ContextProvider;

/** The SDK's own shared preferences on the application context, opened on first use. */
public final class PreferenceStore {
    private static PreferenceStore instance;

    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("supersonic_shared_preferen", Context.MODE_PRIVATE);
    }

    /** Throws when the application context was not set yet. */
    public static synchronized PreferenceStore getInstance() {
        // Because the method is synchronized, the null check and the creation happen as one step,
        // so two threads never open two stores.
        if (instance == null) {
            Context context = ContextProvider.getInstance().getApplicationContext();
            if (context == null) {
                // Nothing is stored when this fails, so a later call made after the context is set
                // still succeeds.
                throw new IllegalStateException("no application context");
            }
            instance = new PreferenceStore(context);
        }
        return instance;
    }
}
