/*
 * Makes threads that lower themselves to background priority and then run the task.
 */
package concurrency;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

/** Makes background-priority worker threads, named by the given id. */
public final class WorkerThreadFactory implements ThreadFactory {
    private final int id;

    public WorkerThreadFactory(int id) {
        this.id = id;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // This call sets the priority of the thread that calls it, so it runs inside the new
            // thread rather than in newThread. Every thread from one factory gets the same name.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "worker-thread-" + id);
    }
}
