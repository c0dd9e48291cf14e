/*
 * A Runnable that only moves the thread it runs on to background priority and does nothing else.
 */
package levelplay;

import android.os.Process;

/**
 * Lowers its thread to background priority; SDK start work then runs on the initializer.
 */
public final class InitWorker implements Runnable {
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
