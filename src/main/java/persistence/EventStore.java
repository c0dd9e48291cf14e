/*
 * Hands out the schema's writable SQLite database and offers two helpers: one closes a cursor
 * after use, the other runs work inside one transaction. recordLogEventDropped keeps a running
 * count per log source and reason; inside one transaction it probes for the row, then adds to it
 * or inserts it. The clocks, config and package name are only held here for callers to read.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import inject.Source;
import storage.Clock;
import storage.StoreConfig;
import storage.StoreSchema;

/** SQLite store of transport events, with its clocks, limits, schema and package name. */
public final class EventStore {
    public final Clock wallClock;
    public final Clock clock;
    public final StoreConfig config;
    public final StoreSchema schema;
    public final Source packageName;

    public EventStore(Clock wallClock, Clock clock, StoreConfig config, StoreSchema schema, Source packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }

    /**
     * Each call asks the schema again; nothing is cached in this class.
     */
    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }

    /** Runs the function on the cursor and closes the cursor. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            // The cursor is closed even when the function throws, so the function must not keep
            // the cursor or return it for later use.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the function in one transaction, which is committed only when it returns normally. */
    public <T> T runInTransaction(Function<SQLiteDatabase, T> function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            T result = function.apply(db);
            // This is reached only if the function returns normally. If the function throws,
            // endTransaction in the finally block rolls back everything it wrote.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the events dropped for the log source and reason; the reason's ordinal is stored. */
    public void recordLogEventDropped(long count, Enum<?> reason, String logSource) {
        // The ordinal follows the enum's declaration order, so reordering the reason constants
        // changes which stored rows later counts are added to.
        int reasonNumber = reason.ordinal();
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // Both probe arguments are bound as strings; the reason becomes its decimal text, for
            // example ordinal 2 becomes "2".
            String[] args = {logSource, String.valueOf(reasonNumber)};
            Cursor cursor = db.rawQuery(
                    "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                // Only whether any row matches matters, and the cursor is closed before the write
                // so it is not left open across execSQL.
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            // Example: an existing row at 5 for source "x" and reason 2 becomes 8 after a count of
            // 3. Without that row, a new row is inserted with 3.
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reasonNumber});
            } else {
                db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count)"
                        + " VALUES (?, ?, ?)", new Object[] {logSource, reasonNumber, count});
            }
            // Without this mark, endTransaction rolls back, so a failing probe or write leaves all
            // counts unchanged.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
