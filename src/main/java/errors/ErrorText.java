/*
 * describe relies on Throwable.toString, so a null message yields just the class name.
 */
package errors;

public final class ErrorText {
    private ErrorText() {
    }

    /** The throwable's class name and message, e.g. "java.io.IOException: closed". */
    public static String describe(Throwable throwable) {
        return throwable.toString();
    }
}
