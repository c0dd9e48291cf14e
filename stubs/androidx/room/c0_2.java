// Stand-in for Room's obfuscated connection manager c0_2 (internal in room-runtime): keeps the support database once it is open.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c0_2 {
    public SupportSQLiteDatabase g;
}
