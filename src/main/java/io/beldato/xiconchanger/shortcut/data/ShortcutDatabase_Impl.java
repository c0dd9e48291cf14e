/*
 * Room's generated implementation of ShortcutDatabase, covering the single table
 * ShortcutHistoryEntity. It builds the DAO lazily and supplies the invalidation tracker and open
 * delegate, and it declares no auto-migrations and no type converters.
 */
package io.beldato.xiconchanger.shortcut.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import tracing.ActionClickListener;

import ads2.AdsBridgeHandler;
import ads2.GifSaver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShortcutDatabase_Impl extends ShortcutDatabase {
    public static final int CLASS_ID = 0;
    public volatile AdsBridgeHandler shortcutDao;

    // Lazily creates the DAO with double-checked locking.
    @Override
    public final AdsBridgeHandler getShortcutDao() {
        // This unlocked read of the volatile field lets calls after the first one skip
        // synchronization.
        if (this.shortcutDao != null) {
            return this.shortcutDao;
        }
        AdsBridgeHandler adsBridgeHandler;
        synchronized (this) {
            // The field is checked again under the lock, so two threads racing past the first
            // check still create only one DAO.
            if (this.shortcutDao == null) {
                AdsBridgeHandler created = new AdsBridgeHandler();
                created.helper = this;
                GifSaver gifSaver = new GifSaver(0);
                created.delegate = gifSaver;
                // The field is assigned only after helper and delegate are set, so the volatile
                // write never exposes a half-built DAO.
                this.shortcutDao = created;
            }
            adsBridgeHandler = this.shortcutDao;
        }
        return adsBridgeHandler;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, which means there are no shadow tables or views, and only
        // ShortcutHistoryEntity is tracked.
        HashMap hashMap2 = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        return new InvalidationTracker(this, hashMap2, hashMap, "ShortcutHistoryEntity");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new ActionClickListener(this);
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "ShortcutHistoryEntity");
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO class is mapped to an empty list, which records that it needs no type
        // converters.
        hashMap.put(AdsBridgeHandler.class, Collections.emptyList());
        return hashMap;
    }
}
