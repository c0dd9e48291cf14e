/*
 * Holds one record and inserts it when run, and the database must be initialized before run is
 * called.
 */
package shortcutdb;

import io.beldato.xiconchanger.shortcut.data.ShortcutDatabase;

import records.ShortcutRecord;

/**
 * Stores one created shortcut in ShortcutDatabase; run off the main thread.
 */
public final class InsertShortcutTask implements Runnable {

    public final ShortcutRecord entry;

    public InsertShortcutTask(ShortcutRecord entry) {
        this.entry = entry;
    }

    @Override
    public final void run() {
        ShortcutDatabase database = ShortcutDatabase.instance;
        if (database == null) {
            // Fails fast with a message naming the setup call, rather than reaching the DAO with a
            // null database.
            throw new NullPointerException("please call #initInstance(Context) first.");
        }
        database.getShortcutDao().insert(entry);
    }
}
