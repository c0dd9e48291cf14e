/*
 * Runs one of two posted actions chosen by kind, casting first and second to what that action
 * needs.
 */
package ads.core;

import java.util.concurrent.Executor;

import app.adapters.DelegatingAdapter;
import app.logging.ErrorInfo;

/**
 * One Runnable for several posted events; kind picks what run does with first and second.
 */
public final class EventTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            // first is the Executor and second the Runnable; wrong types throw ClassCastException.
            case 11:
                // A scheduled task hands its runnable to the dispatcher it was scheduled for.
                ((Executor) first).execute((Runnable) second);
                return;
            // Here first is the ErrorInfo and second the adapter, whose delegate must be a
            // FailureCallback.
            case 28:
                // The adapter's delegate hears the error.
                ((FailureCallback) ((DelegatingAdapter) second).delegate).onFailure((ErrorInfo) first);
                return;
            // Any other kind, such as 0, does nothing.
            default:
        }
    }
}
