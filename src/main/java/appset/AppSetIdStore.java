/*
 * Keeps a context and opens the private preferences file for the app set id; any context opens the
 * same named file.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

/** The app set id kept for this app, with the time it was last used. */
public final class AppSetIdStore {
    public final Object context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}
