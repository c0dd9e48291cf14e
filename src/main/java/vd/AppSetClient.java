/*
 * Declares one asynchronous lookup whose Task result type is left open, so callers cast the
 * result.
 */
package vd;

import com.google.android.gms.tasks.Task;

/**
 * Play services client that looks up the app set ID of this app; the task fails with a
 * StatusException when the lookup does.
 */
public interface AppSetClient {
    Task<?> getAppSetIdInfo();
}
