/*
 * A callback interface with one method that returns the File for a store's data.
 */
package app.coroutines;

import java.io.File;

/**
 * Gives the file that a store keeps its data in.
 */
public interface ProduceFile {
    File produce();
}
