/*
 * SQLite helper that runs in one of two modes, chosen by its constructor. In mode 0 (the
 * context-only constructor) it is a process-wide singleton from getInstance over a single events
 * table. There, saveEvents, loadEvents and clearEvents each open a connection through
 * openDatabase, run one operation filtered by the type column, and close it. In mode 1 it manages
 * the tables in an EventStoreConfig map, with its own file name, WAL setting and per-table
 * indexes. Every lifecycle callback switches on the mode to pick its schema work, and the data
 * methods are synchronized, so calls on one instance run one at a time.
 */
package ads.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import k7.EventStoreSettings;
import l7.EventStoreConfig;
import l7.EventStoreContract;
import l7.EventTable;
import org.json.JSONObject;
import app.diagnostics.DiagnosticEventFactory;
import ui.BackButtonState;

public final class EventsDatabase extends SQLiteOpenHelper implements EventStoreContract {
    public static final int DEFAULT_TYPE = 0;
    /**
     * 0 selects the single events table and 1 selects the multi-table store. Every lifecycle
     * callback branches on this value.
     */
    public final int mode;
    public static EventsDatabase instance;
    /**
     * Holds an AdEventHandler in mode 0 and the ConcurrentHashMap of EventTable entries in mode 1.
     * Casts elsewhere depend on this, so reading it as the other mode's type throws
     * ClassCastException.
     */
    public final Object tables;

    /**
     * Builds the row for one event, or returns null for a null record, which saveEvents then
     * skips. The JSON data is stored as its string form, and loadEvents parses it back.
     */
    public static ContentValues toContentValues(EventRecord eventRecord, String str) {
        if (eventRecord == null) {
            return null;
        }
        ContentValues contentValues = new ContentValues(4);
        contentValues.put("eventid", Integer.valueOf(eventRecord.eventId));
        contentValues.put("timestamp", Long.valueOf(eventRecord.timestamp));
        contentValues.put("type", str);
        contentValues.put("data", eventRecord.data.toString());
        return contentValues;
    }

    /**
     * Creates the mode-0 instance on the first call. Later calls return that same object, and
     * their context argument is not used.
     */
    public static synchronized EventsDatabase getInstance(Context context) {
        EventsDatabase eventsDatabase;
        synchronized (EventsDatabase.class) {
            if (instance == null) {
                instance = new EventsDatabase(context);
            }
            eventsDatabase = instance;
        }
        return eventsDatabase;
    }

    /**
     * Tries up to four times, reporting each failure. Between failures it sleeps 400, 800 and then
     * 1200 ms, and the fourth failure is rethrown after 2400 ms of waiting in total. It casts
     * tables to AdEventHandler, so it serves mode 0 only.
     */
    public synchronized SQLiteDatabase openDatabase(boolean writable) {
        int attempt = 0;
        while (true) {
            try {
                if (writable) {
                    ((AdEventHandler) this.tables).getClass();
                    return AdEventHandler.getDatabase(true, this);
                }
                ((AdEventHandler) this.tables).getClass();
                return AdEventHandler.getDatabase(false, this);
            } catch (Throwable th) {
                ErrorReporter.reportError(th);
                attempt++;
                if (attempt < 4) {
                    SystemClock.sleep(attempt * 400);
                } else {
                    throw th;
                }
            }
        }
    }

    public synchronized ArrayList<EventRecord> loadEvents(String str) {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = openDatabase(false);
            // Returns only rows of the requested type, oldest first by timestamp.
            cursor = database.query("events", null, "type = ?", new String[]{str}, null, null, "timestamp ASC");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int eventIdIndex = cursor.getColumnIndex("eventid");
                    if (eventIdIndex < 0) {
                        continue;
                    }
                    int eventId = cursor.getInt(eventIdIndex);
                    int timestampIndex = cursor.getColumnIndex("timestamp");
                    if (timestampIndex < 0) {
                        continue;
                    }
                    long timestamp = cursor.getLong(timestampIndex);
                    int dataIndex = cursor.getColumnIndex("data");
                    if (dataIndex < 0) {
                        continue;
                    }
                    String data = cursor.getString(dataIndex);
                    // A data string that is not valid JSON throws here. The catch below then ends
                    // the load, and the events read so far are returned.
                    arrayList.add(new EventRecord(eventId, timestamp, new JSONObject(data)));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Throwable th) {
            ErrorReporter.reportError(th);
            Log.e("IronSource", "Exception while loading events: ", th);
        } finally {
            // Runs on both the success and the error path, so each call closes the cursor and
            // connection it opened.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
        return arrayList;
    }

    /**
     * A null or empty list returns without opening the database, and every record is stored under
     * the same type string. No transaction wraps the loop, so rows inserted before an exception
     * stay in place.
     */
    public synchronized void saveEvents(List<EventRecord> list, String str) {
        if (list != null) {
            if (!list.isEmpty()) {
                SQLiteDatabase database = null;
                try {
                    database = openDatabase(true);
                    for (EventRecord eventRecord : list) {
                        ContentValues contentValues = toContentValues(eventRecord, str);
                        if (database != null && contentValues != null) {
                            database.insert("events", null, contentValues);
                        }
                    }
                } catch (Throwable th) {
                    ErrorReporter.reportError(th);
                    Log.e("IronSource", "Exception while saving events: ", th);
                } finally {
                    if (database != null && database.isOpen()) {
                        database.close();
                    }
                }
            }
        }
    }

    /**
     * Deletes every row whose type matches. Errors are reported and logged, not thrown to the
     * caller.
     */
    public synchronized void clearEvents(String str) {
        SQLiteDatabase database = null;
        try {
            database = openDatabase(true);
            database.delete("events", "type = ?", new String[]{str});
        } catch (Throwable th) {
            ErrorReporter.reportError(th);
            Log.e("IronSource", "Exception while clearing events: ", th);
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
    }

    /**
     * Mode 1 constructor. The file name is built from the store settings name and
     * DiagnosticEventFactory.nextId(), the schema version is 2, and write-ahead logging follows
     * the settings.
     */
    public EventsDatabase(Context context, EventStoreConfig eventStoreConfig, EventStoreSettings eventStoreSettings) {
        super(context, BackButtonState.newBuilder("events_" + eventStoreSettings.getName(), "_").append(DiagnosticEventFactory.nextId()).toString(), null, 2);
        this.mode = 1;
        this.tables = eventStoreConfig.tables;
        setWriteAheadLoggingEnabled(eventStoreSettings.isWalEnabled());
    }

    /**
     * Mode 0 constructor with a fixed file name at schema version 5. The tables object is the
     * AdEventHandler that openDatabase calls through.
     */
    public EventsDatabase(Context context) {
        super(context, "supersonic_sdk.db", (SQLiteDatabase.CursorFactory) null, 5);
        this.mode = 0;
        this.tables = new AdEventHandler(2);
    }

    /**
     * Drops are tried one by one, so a failure on one table does not stop the rest.
     */
    public void dropTables(SQLiteDatabase db) {
        Iterator it = ((ConcurrentHashMap) this.tables).values().iterator();
        while (it.hasNext()) {
            try {
                db.execSQL("DROP TABLE IF EXISTS ".concat(String.valueOf(((EventTable) it.next()).contract.getTableName())));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs each table's create SQL, then adds indexes on data_id, create_time and priority. For
     * example, a table t gets idx_t_data_id, idx_t_create_time and idx_t_priority. An exception
     * skips only the remaining steps for that table.
     */
    public static void createIndexes(SQLiteDatabase wdb, ConcurrentHashMap eventsMap) {
        Iterator it = eventsMap.values().iterator();
        while (it.hasNext()) {
            try {
                EventTable table = (EventTable) it.next();
                wdb.execSQL(table.contract.getCreateSql());
                String tableName = table.contract.getTableName();
                String dataIdIndexSql = "CREATE INDEX IF NOT EXISTS idx_" + tableName + "_data_id ON " + tableName + " (data_id);";
                String createTimeIndexSql = "CREATE INDEX IF NOT EXISTS idx_" + tableName + "_create_time ON " + tableName + " (create_time);";
                String priorityIndexSql = "CREATE INDEX IF NOT EXISTS idx_" + tableName + "_priority ON " + tableName + " (priority);";
                wdb.execSQL(dataIdIndexSql);
                wdb.execSQL(createTimeIndexSql);
                wdb.execSQL(priorityIndexSql);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        switch (this.mode) {
            case 1:
                super.onConfigure(db);
                try {
                    // When write-ahead logging is on, synchronous is set to NORMAL. An error here
                    // is ignored, so configuration goes on.
                    if (db.isWriteAheadLoggingEnabled()) {
                        db.execSQL("PRAGMA synchronous = NORMAL;");
                    }
                    break;
                } catch (Exception e) {
                }
                break;
            default:
                super.onConfigure(db);
                break;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.mode) {
            case 0:
                // Mode 0 schema: one table holding a row id, event id, timestamp, type tag and
                // JSON text.
                sQLiteDatabase.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY,eventid INTEGER,timestamp INTEGER,type TEXT,data TEXT )");
                break;
            default:
                createIndexes(sQLiteDatabase, (ConcurrentHashMap) this.tables);
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.mode) {
            case 1:
                // In mode 1, a downgrade drops every table and rebuilds them. Mode 0 falls back to
                // the SQLiteOpenHelper default, which rejects downgrades by throwing.
                if (oldVersion > newVersion) {
                    dropTables(db);
                    createIndexes(db, (ConcurrentHashMap) this.tables);
                    break;
                }
                break;
            default:
                super.onDowngrade(db, oldVersion, newVersion);
                break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        switch (this.mode) {
            case 0:
                // A mode 0 upgrade discards all stored events and recreates the empty table.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS events");
                sQLiteDatabase.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY,eventid INTEGER,timestamp INTEGER,type TEXT,data TEXT )");
                break;
            default:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.tables;
                if (oldVersion > newVersion) {
                    dropTables(sQLiteDatabase);
                } else if (oldVersion == 1) {
                    try {
                        Iterator it = concurrentHashMap.values().iterator();
                        while (it.hasNext()) {
                            sQLiteDatabase.execSQL("ALTER TABLE " + ((EventTable) it.next()).contract.getTableName() + " ADD COLUMN cypher_type INTEGER DEFAULT 0;");
                        }
                    } catch (Exception e) {
                        dropTables(sQLiteDatabase);
                    }
                }
                // Runs on every mode 1 upgrade path. It restores any tables dropped above and
                // makes sure the indexes exist.
                createIndexes(sQLiteDatabase, concurrentHashMap);
                break;
        }
    }
}
