/*
 * describe returns Log.getStackTraceString, the whole stack trace rather than ErrorText's single
 * line.
 */
package errors;

import android.util.Log;

/**
 * A selectable, resumable target, with a helper that describes a throwable.
 */
public interface ThrowableUtils {
    void select(int index);

    void resume();

    static String describe(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
