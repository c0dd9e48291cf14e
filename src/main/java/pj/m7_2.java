/*
 * Returns the IABTCF_AddtlConsent string from the app's default shared preferences. It returns an
 * empty string when the context is null or the key is absent.
 */
package pj;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the TCF additional consent string. */
public final class m7_2 {
    private m7_2() {
    }

    public static String c(Context context) {
        if (context == null) {
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_AddtlConsent", "");
    }
}
