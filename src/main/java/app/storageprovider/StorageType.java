/*
 * Its values key StorageProvider's map and name each storage's file.
 */
package app.storageprovider;

/** Which key-value file a storage is kept in. */
public enum StorageType {
    PUBLIC,
    PRIVATE
}
