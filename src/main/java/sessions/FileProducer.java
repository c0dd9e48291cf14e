/*
 * Builds the path anew on each call and creates nothing; for example, kind 2 gives
 * datastore/sessions_2.data inside the app's files directory.
 */
package sessions;

import android.content.Context;

import java.io.File;

/** Gives the file of a data store, by kind, under the app's files directory. */
public final class FileProducer {
    public final Context context;
    public final int kind;

    public FileProducer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public File produce() {
        return new File(new File(context.getFilesDir(), "datastore"), "sessions_" + kind + ".data");
    }
}
