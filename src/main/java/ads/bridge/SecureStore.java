/*
 * Keeps vault values in one SQLite table keyed by entry_key, opened for writing when the store is
 * made. write and read are synchronized on the store, so calls from several threads take turns on
 * the one database.
 */
package ads.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The vault's table of encrypted values by key. */
public final class SecureStore extends SQLiteOpenHelper {
    public static final String tableName = "vault_entries";

    public final SQLiteDatabase database;

    public SecureStore(Context context, String name) {
        super(context, name, null, 1);
        // Opening here runs onCreate on first use, on the constructing thread, so construction may
        // touch disk.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (entry_key TEXT PRIMARY KEY, entry_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void write(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("entry_key", key);
        values.put("entry_value", value);
        // entry_key is the primary key, so writing an existing key replaces its row: writing a and
        // then b under k leaves b.
        database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized String read(String key) {
        try (Cursor cursor = database.query(tableName, new String[] {"entry_value"}, "entry_key = ?",
                new String[] {key}, null, null, null)) {
            // No row gives null; try-with-resources closes the cursor either way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
