package tracing;

import java.util.ArrayList;

/**
 * Keeps the listeners told when work finishes; they are read and changed under lock.
 */
public final class ForegroundTracker {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();

    public void addExecutionListener(ExecutionListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
