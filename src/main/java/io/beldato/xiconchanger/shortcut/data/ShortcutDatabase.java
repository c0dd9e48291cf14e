/*
 * Holds one process-wide Room database, stored in the file shortcut_history.db, which is built by
 * the first initInstance call and exposes its DAO through getShortcutDao.
 */
package io.beldato.xiconchanger.shortcut.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ads2.AdsBridgeHandler;

public abstract class ShortcutDatabase extends RoomDatabase {

    public static ShortcutDatabase instance;

    public abstract AdsBridgeHandler getShortcutDao();

    public static synchronized void initInstance(Context context) {
        if (instance == null) {
            // The application context is passed so the long-lived singleton keeps no reference to
            // a shorter-lived caller context.
            instance = Room.databaseBuilder(context.getApplicationContext(), ShortcutDatabase.class, "shortcut_history.db").build();
        }
    }
}
