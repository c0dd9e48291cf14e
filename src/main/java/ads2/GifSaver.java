package ads2;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import records.ShortcutRecord;

/**
 * Kind 0 writes a ShortcutRecord into ShortcutHistoryEntity.
 */
public final class GifSaver extends EntityInsertAdapter {

    /** Folder that app icons are saved into as PNG files; null until the app sets it. */
    public static volatile String directory;

    public final int kind;

    public GifSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ShortcutHistoryEntity` (`createTime`,`shortcutId`,`icon`,`label`,`intentUri`,`extras`,`removed`,`activity`,`installType`,`version`,`launchCount`,`launcher`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        ShortcutRecord record = (ShortcutRecord) entity;
        statement.bindLong(1, record.createTime);
        statement.bindText(2, record.shortcutId);
        bindBlob(statement, 3, record.icon);
        bindText(statement, 4, record.label);
        bindText(statement, 5, record.intentUri);
        bindText(statement, 6, record.extras);
        statement.bindLong(7, record.removed ? 1L : 0L);
        bindText(statement, 8, record.activity);
        statement.bindLong(9, record.installType);
        statement.bindLong(10, record.version);
        statement.bindLong(11, record.launchCount);
        bindText(statement, 12, record.launcher);
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static void bindBlob(SQLiteStatement statement, int index, byte[] value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }
}
