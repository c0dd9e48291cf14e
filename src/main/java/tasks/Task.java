package tasks;

/** A named piece of work run by a task runner; queue is the queue it was scheduled on. */
public abstract class Task {
    public final String name;
    public final boolean cancelable;
    public Object queue;
    public long nextExecuteNanoTime = -1L;

    protected Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    /** Runs once; returns the delay in nanoseconds before running again, or -1 for no rerun. */
    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}
