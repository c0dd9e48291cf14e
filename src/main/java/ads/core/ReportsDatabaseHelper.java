/*
 * SQLiteOpenHelper whose schema is chosen by a schemaVersion field set by the constructor used.
 * The one-argument constructor opens database "reports" at version 1 and selects schema 0, whose
 * onCreate builds the REPORTS table for stored stack traces, crash dates and crash types.
 */
package ads.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ReportsDatabaseHelper extends SQLiteOpenHelper {
    public final int schemaVersion;

    /**
     * Passes name, factory and version straight to SQLiteOpenHelper and selects schemaVersion 1
     * for onCreate.
     */
    public ReportsDatabaseHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
        this.schemaVersion = 1;
    }

    private final void migrateV1(SQLiteDatabase migrateV1, int oldVersion, int newVersion) {
    }

    private final void migrateV2(SQLiteDatabase migrateV2, int oldVersion, int newVersion) {
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created, so this choice affects new
        // databases only.
        switch (this.schemaVersion) {
            case 0:
                // IF NOT EXISTS makes a repeated create harmless; the id is assigned by
                // AUTOINCREMENT, and the other three columns reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS REPORTS(id INTEGER PRIMARY KEY AUTOINCREMENT , stack_trace TEXT NOT NULL, crash_date TEXT NOT NULL,crashType TEXT NOT NULL );");
                return;
            default:
                if (!db.isReadOnly()) {
                    db.execSQL(StringFog.decrypt("", ""));
                }
                db.execSQL(StringFog.decrypt("", ""));
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
        int schemaVersion = this.schemaVersion;
    }

    /**
     * Fixed name "reports", version 1, default cursor factory, and schema 0 for onCreate.
     */
    public ReportsDatabaseHelper(Context context) {
        super(context, "reports", null, 1);
        this.schemaVersion = 0;
    }
}
