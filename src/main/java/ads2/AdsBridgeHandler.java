/*
 * Writes and reads shortcut history rows through Room. insert hands a ShortcutRecord to the
 * GifSaver insert adapter inside a blocking write transaction. getAll runs a read query and maps
 * each row to a ShortcutRecord, newest createTime first.
 */
package ads2;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import records.ShortcutRecord;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The DAO of ShortcutDatabase: writes and reads ShortcutHistoryEntity.
 */
public final class AdsBridgeHandler {

    /**
     * helper and delegate are public and no constructor sets them, so the caller assigns both
     * before the first insert or getAll.
     */
    public RoomDatabase helper;
    public GifSaver delegate;

    public final void insert(final ShortcutRecord record) {
        // The arguments mean not read-only and inside a transaction. The adapter's bind fills the
        // INSERT OR REPLACE statement from the record.
        DBUtil.performBlocking(helper, false, true, connection -> {
            delegate.insert(connection, record);
            return Unit.INSTANCE;
        });
    }

    public final List<ShortcutRecord> getAll() {
        return DBUtil.performBlocking(helper, true, false, connection -> {
            List<ShortcutRecord> records = new ArrayList<>();
            // The column order here must match the indexes read below, 0 to 11. try-with-resources
            // closes the statement even if mapping a row throws.
            try (SQLiteStatement statement = connection.prepare("SELECT `createTime`,`shortcutId`,`icon`,`label`,`intentUri`,`extras`,`removed`,`activity`,`installType`,`version`,`launchCount`,`launcher` FROM `ShortcutHistoryEntity` ORDER BY `createTime` DESC")) {
                while (statement.step()) {
                    // Nullable columns are checked with isNull before reading. removed is read as
                    // true for any nonzero value, and the three int columns are narrowed from
                    // long.
                    records.add(new ShortcutRecord(statement.getLong(0), statement.getText(1),
                            statement.isNull(2) ? null : statement.getBlob(2),
                            statement.isNull(3) ? null : statement.getText(3),
                            statement.isNull(4) ? null : statement.getText(4),
                            statement.isNull(5) ? null : statement.getText(5),
                            statement.getLong(6) != 0L,
                            statement.isNull(7) ? null : statement.getText(7),
                            (int) statement.getLong(8), (int) statement.getLong(9), (int) statement.getLong(10),
                            statement.isNull(11) ? null : statement.getText(11)));
                }
            }
            // An empty table gives an empty list, not null.
            return records;
        });
    }
}
