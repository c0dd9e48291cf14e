/*
 * Registers one Storage per StorageType in a process-wide map. Each is loaded from a file under
 * the app's files dir, named from the lower-cased type name. initialize must run before
 * getStorage. It returns false when there is no files dir or when any read failed.
 */
package app.storageprovider;

import android.content.Context;
import java.io.File;
import java.util.EnumMap;

/** Holds the public and private storages, each in its own file of the app's files dir. */
public final class StorageProvider {
    private static final EnumMap<StorageType, Storage> storages = new EnumMap<>(StorageType.class);

    private StorageProvider() {}

    public static synchronized boolean initialize(Context context) {
        File dir = context.getFilesDir();
        if (dir == null) return false;
        boolean ok = true;
        for (StorageType type : StorageType.values()) {
            // A type already registered is skipped, so a storage whose read failed is not read
            // again on a later call.
            if (storages.containsKey(type)) continue;
            Storage storage = new Storage(new File(dir, "AdsStorage-" + type.name().toLowerCase() + "-data.json"));
            ok &= storage.read();
            storages.put(type, storage);
        }
        return ok;
    }

    /** The storage of that type; IllegalStateException before initialize. */
    public static synchronized Storage getStorage(StorageType type) {
        Storage storage = storages.get(type);
        if (storage == null) throw new IllegalStateException("Storage " + type + " is not initialized");
        return storage;
    }
}
