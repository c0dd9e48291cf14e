/*
 * Holds the parts of a file-backed store as given; nothing is read or written here. produceFile is
 * a function, so the file is known only once it is called.
 */
package datastore;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** A store of one value kept in a file, read and written with its serializer in its scope. */
public final class Store {
    public final Object serializer;
    public final Object corruptionHandler;
    /**
     * When built by StoreFactory this list is never null.
     */
    public final List<?> migrations;
    public final CoroutineScope scope;
    public final Function0<File> produceFile;

    public Store(Object serializer, Object corruptionHandler, List<?> migrations, CoroutineScope scope,
            Function0<File> produceFile) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.migrations = migrations;
        this.scope = scope;
        this.produceFile = produceFile;
    }
}
