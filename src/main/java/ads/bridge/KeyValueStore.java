/*
 * Stores string values by key in one table of a SQLite database opened through
 * ReportsDatabaseHelper. Reads run a query, use the first matching row (or all matching rows for
 * getEntries) and close the cursor in a finally block. Writes update the row for a key and insert
 * one only when no row changed. Every public method is synchronized on the instance, so calls
 * through one store never overlap on its database handle.
 */
package ads.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import ads.core.ReportsDatabaseHelper;

public final class KeyValueStore {
   public static final String TABLE;
   public static final String KEY_COLUMN;
   public static final String VALUE_COLUMN;
   public static final String[] COLUMNS;
   public final SQLiteDatabase db;

   static {
      TABLE = StringFog.decrypt("", "");
      KEY_COLUMN = StringFog.decrypt("", "");
      VALUE_COLUMN = StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      COLUMNS = new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", "")};
   }

   public KeyValueStore(Context context, String name) {
      // The database is opened writable once here, at schema version 1, and kept for the life of
      // the store.
      SQLiteDatabase database = (new ReportsDatabaseHelper(context, name, null, 1)).getWritableDatabase();
      this.db = database;
   }

   public final synchronized int getValue(String key) {
      Cursor cursor = null;
      try {
         // '*' in the key works as a wildcard.
         String[] selectionArgs = new String[]{key.replace('*', '%')};
         // Example: the key "ad*" reaches the query as "ad%".
         cursor = this.db.query(TABLE, new String[]{StringFog.decrypt("", "")}, StringFog.decrypt("", ""), selectionArgs, null, null, null);
         // With no cursor or no matching row the result is 0, so a missing key reads the same as a
         // stored zero.
         if (cursor == null || !cursor.moveToFirst()) {
            return 0;
         }
         return cursor.getInt(0);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   public final synchronized String getStringValue(String key) {
      Cursor cursor = null;
      try {
         String selection = StringFog.decrypt("", "");
         // Here the key is passed as given, with no '*' rewriting.
         String[] selectionArgs = new String[]{key};
         cursor = this.db.query(TABLE, COLUMNS, selection, selectionArgs, null, null, null);
         // Only the first matching row is read; null means no row matched.
         if (cursor == null || !cursor.moveToNext()) {
            return null;
         }
         return cursor.getString(cursor.getColumnIndexOrThrow(VALUE_COLUMN));
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   public final synchronized HashMap getEntries(int limit, String key) {
      Cursor cursor = null;
      HashMap entries;
      try {
         String[] selectionArgs = new String[]{key.replace('*', '%')};
         String selection = StringFog.decrypt("", "");
         String limitText;
         // A limit of zero or less passes no LIMIT to the query, so every match is returned; a
         // limit of 5 becomes the text "5".
         if (limit <= 0) {
            limitText = null;
         } else {
            limitText = Integer.toString(limit);
         }

         cursor = this.db.query(TABLE, COLUMNS, selection, selectionArgs, null, null, null, limitText);
         entries = new HashMap();

         // A null cursor leaves the map empty instead of failing.
         while (cursor != null && cursor.moveToNext()) {
            try {
               // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
               // which skips that row instead of aborting the read.
               int valueIndex = cursor.getColumnIndexOrThrow(VALUE_COLUMN);
               // Rows that repeat a key overwrite earlier ones in the HashMap, so the last row
               // read wins.
               entries.put(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COLUMN)), cursor.getString(valueIndex));
            } catch (IllegalArgumentException ignored) {
            }
         }
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return entries;
   }

   public final synchronized void putValue(String key, String value) {
      ContentValues values = new ContentValues();
      values.put(VALUE_COLUMN, value);
      String where = StringFog.decrypt("", "");
      String[] whereArgs = new String[]{key};
      String table = TABLE;
      // update returns the number of rows changed; only when that is 0 is the key added and the
      // row written with replace, so an existing key is changed in place.
      if (this.db.update(table, values, where, whereArgs) == 0) {
         values.put(KEY_COLUMN, key);
         this.db.replace(table, null, values);
      }

   }
}
