/*
 * SQLite helper for one events table, which stores each pending event's backend name, timestamp in
 * milliseconds and payload blob, with an index on backend name. Any change of schema version, up
 * or down, drops the table and recreates it empty, so the stored events are lost.
 */
package ga;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The transport event store: events waiting to be sent, per backend, with their payloads.
 */
public final class EventStoreHelper extends SQLiteOpenHelper {

    public static final int schemaVersion = 1;

    public EventStoreHelper(Context context, String name, int version) {
        // Passing null selects the default cursor factory.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE INDEX events_backend_name ON events(backend_name)");
    }

    /**
     * Pending events are only a cache, so an upgrade drops them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
