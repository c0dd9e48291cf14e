package tasks;

/**
 * Completes after remaining count-downs, or fails when counted down once too often. Its fields are
 * guarded by lock.
 */
public final class CountdownTask {
    public final Object lock = new Object();
    public long remaining;
    public boolean finished;
    public Exception error;

    public CountdownTask(long remaining) {
        this.remaining = remaining;
    }

    public void complete() {
        synchronized (lock) {
            finished = true;
            lock.notifyAll();
        }
    }

    public void fail(Exception error) {
        synchronized (lock) {
            this.error = error;
            finished = true;
            lock.notifyAll();
        }
    }
}
