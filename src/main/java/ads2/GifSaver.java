/*
 * Combines a Room insert adapter for shortcut history with static helpers for reflection and for
 * saving GIF files. As an adapter, createQuery gives an INSERT OR REPLACE over twelve columns and
 * bind fills its twelve placeholders from a ShortcutRecord; AdsBridgeHandler.insert drives both.
 * save and saveToGallery put a GIF in the Pictures folder, the first by copying the file and
 * broadcasting a media scan, the second through a MediaStore insert, and both stream the bytes
 * through copy. getField reads a field by walking up the class chain.
 */
package ads2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import records.ShortcutRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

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
        // OR REPLACE makes a row that collides on a unique or primary key replace the old row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `ShortcutHistoryEntity` (`createTime`,`shortcutId`,`icon`,`label`,`intentUri`,`extras`,`removed`,`activity`,`installType`,`version`,`launchCount`,`launcher`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // Every entity given to this adapter must be a ShortcutRecord; any other type throws
        // ClassCastException.
        ShortcutRecord record = (ShortcutRecord) entity;
        // Placeholder indexes start at 1 and follow the column order in createQuery.
        statement.bindLong(1, record.createTime);
        statement.bindText(2, record.shortcutId);
        bindBlob(statement, 3, record.icon);
        bindText(statement, 4, record.label);
        bindText(statement, 5, record.intentUri);
        bindText(statement, 6, record.extras);
        // SQLite has no boolean type, so removed is stored as 1 or 0; getAll reads any nonzero
        // value back as true.
        statement.bindLong(7, record.removed ? 1L : 0L);
        bindText(statement, 8, record.activity);
        statement.bindLong(9, record.installType);
        statement.bindLong(10, record.version);
        statement.bindLong(11, record.launchCount);
        bindText(statement, 12, record.launcher);
    }

    /**
     * bindText and bindBlob bind SQL NULL for a null value instead of passing null to the
     * statement.
     */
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

    /** Reads a field by name from the object's class or a superclass; null when there is none. */
    public static Object getField(Object target, String name) {
        // Starts at the runtime class and climbs through the superclasses because getDeclaredField
        // sees only the fields one class declares. The loop ends after Object, whose superclass is
        // null.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                // Lets private and protected fields be read.
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // A field that exists but cannot be read returns null, the same as no field, or as
                // a field whose value is null, so callers cannot tell these cases apart.
                return null;
            }
        }
        return null;
    }

    /** Copies a GIF into the public Pictures folder and tells the media scanner about it. */
    public static void save(Context context, File gif) throws IOException {
        // Writes straight into the shared Pictures folder; mkdirs is tried only when the folder
        // does not exist yet.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Keeps the source name and adds .gif only when it is missing: cat.gif stays cat.gif, cat
        // becomes cat.gif. FileOutputStream overwrites an existing file with that name.
        File out = new File(dir, gif.getName().endsWith(".gif") ? gif.getName() : gif.getName() + ".gif");
        try (InputStream in = new FileInputStream(gif); OutputStream os = new FileOutputStream(out)) {
            copy(in, os);
        }
        // The broadcast asks the media scanner to index the new file so that gallery apps can list
        // it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(out)));
    }

    /** Adds a GIF to the gallery through MediaStore (API 29 and up). */
    public static void saveToGallery(Context context, File gif) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Same naming rule as save: .gif is added only when the name lacks it.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, gif.getName().endsWith(".gif") ? gif.getName() : gif.getName() + ".gif");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
        // RELATIVE_PATH files the entry under Pictures in shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The resolver returns null when it does not create the row.
        if (uri == null) {
            throw new IOException("MediaStore refused " + gif.getName());
        }
        try (InputStream in = new FileInputStream(gif); OutputStream os = resolver.openOutputStream(uri)) {
            // openOutputStream may return null. Checking inside the try block still closes the
            // input stream.
            if (os == null) {
                throw new IOException("Cannot write " + uri);
            }
            copy(in, os);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks until read returns -1. Writing only n bytes handles a short
        // final read: a 10000-byte file goes out as 8192 bytes, then 1808.
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
