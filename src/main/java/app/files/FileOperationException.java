/*
 * A checked exception that carries a message together with the underlying cause of the failed file
 * operation.
 */
package app.files;

/** A file or directory could not be created or removed. */
public class FileOperationException extends Exception {
    public FileOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
