/*
 * Creates its single instance when the class loads, and builds that instance's executor once with
 * the label "shortcut-db".
 */
package shortcutdb;

import com.google.android.gms.internal.ads.z30;

/**
 * Writes the records of created shortcuts to ShortcutDatabase on its own worker thread.
 */
public final class ShortcutRepository {
    public static final ShortcutRepository instance = new ShortcutRepository();
    public final z30 executor = new z30("shortcut-db");
}
