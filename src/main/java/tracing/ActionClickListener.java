/*
 * Serves as Room's open delegate for a one-table schema at version 1. createAllTables builds
 * ShortcutHistoryEntity and Room's bookkeeping table and records the identity hash there.
 * dropAllTables removes the data table. onValidateSchema builds the expected column set and
 * compares it with what SQLite reports for the live table. The lifecycle hooks are empty, so
 * creating, opening and migrating run no statements beyond these.
 */
package tracing;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Creates and checks the ShortcutHistoryEntity table of ShortcutDatabase (schema version 1).
 */
public final class ActionClickListener extends RoomOpenDelegate {

    /**
     * Names, SQL types and NOT NULL flags here must match the TableInfo columns built in
     * onValidateSchema, or validation fails; shortcutId is the only primary key column.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `ShortcutHistoryEntity` (`createTime` INTEGER NOT NULL, `shortcutId` TEXT NOT NULL, `icon` BLOB, `label` TEXT, `intentUri` TEXT, `extras` TEXT, `removed` INTEGER NOT NULL, `activity` TEXT, `installType` INTEGER NOT NULL, `version` INTEGER NOT NULL, `launchCount` INTEGER NOT NULL, `launcher` TEXT, PRIMARY KEY(`shortcutId`))";

    public final RoomDatabase database;

    public ActionClickListener(RoomDatabase database) {
        // Version 1 and the identity hash, passed twice. Room compares them with the hash stored
        // in room_master_table when it opens an existing file, so every copy of this string in
        // this class must stay identical.
        super(1, "5c32b727826d6e043c7610afbc9dbc86", "5c32b727826d6e043c7610afbc9dbc86");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, CREATE_TABLE);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the fixed row Room reads the hash from; INSERT OR REPLACE keeps one row even
        // if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c32b727826d6e043c7610afbc9dbc86')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the data table is dropped; room_master_table stays, and createAllTables rewrites
        // its row when Room rebuilds the schema.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ShortcutHistoryEntity`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each Column gives the name, SQL type, NOT NULL flag and primary-key position. Only
        // shortcutId has position 1 and all others have 0, matching PRIMARY KEY(`shortcutId`).
        Map<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("shortcutId", new TableInfo.Column("shortcutId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("intentUri", new TableInfo.Column("intentUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("activity", new TableInfo.Column("activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("installType", new TableInfo.Column("installType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("launchCount", new TableInfo.Column("launchCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("launcher", new TableInfo.Column("launcher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets say that no foreign keys and no indices are expected on the table.
        TableInfo expected = new TableInfo("ShortcutHistoryEntity", columns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(connection, "ShortcutHistoryEntity");
        // A column that differs in type, nullability or key position, or one that is extra or
        // missing, makes the two unequal; the message shows both sides.
        if (!expected.equals(found)) {
            return new ValidationResult(false, "ShortcutHistoryEntity(records.ShortcutRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new ValidationResult(true, null);
    }
}
