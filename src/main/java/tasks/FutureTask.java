package tasks;

/** Shared marker for a task that has no result yet. */
public final class FutureTask {
    public static final FutureTask DEFAULT = new FutureTask();

    private FutureTask() {
    }
}
