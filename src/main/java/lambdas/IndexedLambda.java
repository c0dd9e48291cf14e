/*
 * When invoked, gives the file for a named data store under the app's files directory, at the path
 * datastore/name. The file is only described here and is not created.
 */
package lambdas;

import android.content.Context;

import java.io.File;

import app.context.ContextProvider;
import kotlin.jvm.functions.Function0;

/** Gives the file of a named data store; kind 28 places it under files/datastore. */
public final class IndexedLambda implements Function0<File> {
    public final int kind;
    public final ContextProvider contextProvider;
    public final String name;

    public IndexedLambda(int kind, ContextProvider contextProvider, String name) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.name = name;
    }

    @Override
    public File invoke() {
        // The application context is read again on every call rather than kept.
        Context context = contextProvider.getApplicationContext();
        // With name "prefs.pb" the result is the files directory plus datastore/prefs.pb; a null
        // name yields datastore/null.
        return new File(context.getFilesDir(), "datastore/" + name);
    }
}
