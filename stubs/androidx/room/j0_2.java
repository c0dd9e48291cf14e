// Stand-in for Room's obfuscated database base class j0_2: a database makes its open helper from a configuration.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class j0_2 {
    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    // Called when the database's connection closes; this stand-in holds no connection state.
    public static void _access$onClosed(j0_2 database) {
    }
}
