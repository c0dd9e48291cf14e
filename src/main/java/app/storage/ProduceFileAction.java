/*
 * Gets the store file from a ProduceFile when invoked and, for kind 2, checks the file's name
 * before returning it.
 */
package app.storage;

import java.io.File;

import app.coroutines.ProduceFile;
import kotlin.jvm.functions.Function0;

/**
 * Asks a ProduceFile for the store file; kind 2 requires a preferences file (".preferences_pb").
 */
public final class ProduceFileAction implements Function0<File> {
    public final int kind;
    public final ProduceFile produceFile;

    public ProduceFileAction(int kind, ProduceFile produceFile) {
        this.kind = kind;
        this.produceFile = produceFile;
    }

    @Override
    public File invoke() {
        File file = produceFile.produce();
        // "app.preferences_pb" passes and "app.pb" throws IllegalStateException; other kinds
        // return any file unchecked.
        if (kind == 2 && !file.getName().endsWith(".preferences_pb")) {
            throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
        }
        return file;
    }
}
