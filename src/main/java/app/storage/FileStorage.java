/*
 * Bundles the three parts a file-backed store needs: the serializer, the corruption handler and a
 * function that returns the store's file when invoked. LOCK is a single process-wide object shared
 * by every instance.
 */
package app.storage;

import java.io.File;

import app.preferences.PreferencesSerializer;
import kotlin.jvm.functions.Function0;

/**
 * File storage of a store: its serializer, corruption handler and the action that gives the file.
 */
public final class FileStorage {
    /** Guards the set of files that stores have open. */
    public static final Object LOCK = new Object();

    public final PreferencesSerializer serializer;
    public final NoOpCorruptionHandler corruptionHandler;
    public final Function0<File> produceFile;

    public FileStorage(PreferencesSerializer serializer, NoOpCorruptionHandler corruptionHandler, Function0<File> produceFile) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.produceFile = produceFile;
    }
}
