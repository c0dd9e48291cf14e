/*
 * Keeps everything needed to open one platform SQLite database file: the context, the file name, a
 * callback, and two flags. One flag puts the file in the no-backup directory and the other allows
 * data loss on recovery. All are final and fixed at construction.
 */
package framework;

import android.content.Context;

import sqlite.OpenHelper;

/** Open helper over the platform's SQLite for one database file. */
public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public FrameworkOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
