/*
 * apply joins transport contexts to events and returns the matches as a list of TransportContext;
 * contexts with no events are left out by the join.
 */
package queries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import transport.TransportContext;

/**
 * A query run on a database; kind 3 lists the transport contexts that have stored events.
 */
public final class QueryFunction implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<TransportContext> contexts = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                // _id takes part in distinct, so rows with equal fields but different ids both
                // appear. Only the name, the extras blob (null when the column is SQL NULL) and
                // the priority reach the constructor.
                contexts.add(new TransportContext(cursor.getString(1), cursor.isNull(3) ? null : cursor.getBlob(3), cursor.getInt(2)));
            }
        } finally {
            // The finally block closes the cursor even if a row throws; an empty result gives an
            // empty list.
            cursor.close();
        }
        return contexts;
    }
}
