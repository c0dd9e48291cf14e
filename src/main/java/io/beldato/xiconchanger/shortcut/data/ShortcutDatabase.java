package io.beldato.xiconchanger.shortcut.data;

import androidx.room.RoomDatabase;

import ads2.AdsBridgeHandler;

public abstract class ShortcutDatabase extends RoomDatabase {

    /**
     * Static with no initializer, so it stays null until something assigns it.
     */
    public static ShortcutDatabase instance;

    public abstract AdsBridgeHandler getShortcutDao();
}
