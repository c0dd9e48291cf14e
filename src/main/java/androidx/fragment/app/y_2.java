/*
 * An unchecked exception tagging a timed-out player operation with its code; one constructor takes
 * a message, the other wraps a cause, whose toString becomes the message.
 */
package androidx.fragment.app;

/**
 * A player operation that did not finish in time; timeoutOperation says which one (1 release,
 * 2 set foreground mode, 3 detach surface).
 */
public final class y_2 extends RuntimeException {

    public final int timeoutOperation;

    public y_2(String message, int timeoutOperation) {
        super(message);
        this.timeoutOperation = timeoutOperation;
    }

    public y_2(int timeoutOperation, Throwable cause) {
        super(cause);
        this.timeoutOperation = timeoutOperation;
    }
}
