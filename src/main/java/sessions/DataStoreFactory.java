/*
 * Builds a Store around a serializer, corruption handler, scope and file producer, with the
 * serializer's type widened to Object by an unchecked cast. Each read or write asks the producer
 * for the file anew and runs under the store's own lock, so calls on one Store never overlap. Two
 * Stores over the same file are not ordered against each other.
 */
package sessions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.storage.CorruptionException;
import app.storage.StoreSerializer;
import kotlinx.coroutines.CoroutineScope;
import mediation.CorruptionHandler;

/** Makes a data store that keeps one value in a file through a serializer. */
public final class DataStoreFactory {
    private DataStoreFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Store create(StoreSerializer<?> serializer, CorruptionHandler corruptionHandler,
            CoroutineScope scope, FileProducer fileProducer) {
        return new Store((StoreSerializer<Object>) serializer, corruptionHandler, scope, fileProducer);
    }

    /** The value kept in one file; a corrupt or missing file reads as the serializer's default. */
    public static final class Store {
        public final StoreSerializer<Object> serializer;
        public final CorruptionHandler corruptionHandler;
        public final CoroutineScope scope;
        public final FileProducer fileProducer;

        Store(StoreSerializer<Object> serializer, CorruptionHandler corruptionHandler, CoroutineScope scope,
                FileProducer fileProducer) {
            this.serializer = serializer;
            this.corruptionHandler = corruptionHandler;
            this.scope = scope;
            this.fileProducer = fileProducer;
        }

        public synchronized Object read() throws IOException {
            File file = fileProducer.produce();
            if (!file.exists()) {
                return serializer.defaultValue();
            }
            try (FileInputStream in = new FileInputStream(file)) {
                // Exceptions other than CorruptionException, including an IOException from opening
                // or reading the file, reach the caller.
                return serializer.readFrom(in);
            } catch (CorruptionException e) {
                return serializer.defaultValue();
            }
        }

        public synchronized void write(Object value) throws IOException {
            File file = fileProducer.produce();
            File dir = file.getParentFile();
            // Creates missing parent folders first; if mkdirs returns false and the folder is
            // still absent, this is reported as an IOException.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // The file is opened in place and truncated, so a failure part-way leaves only what
            // was written so far.
            try (FileOutputStream out = new FileOutputStream(file)) {
                serializer.writeTo(value, out::write);
            }
        }
    }
}
