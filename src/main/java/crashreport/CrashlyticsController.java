/*
 * Holds a single-thread worker, a sender and a completion source. pendingReportsTask always
 * returns the same task of that source, so it finishes only when something completes the source,
 * not when send is called.
 */
package crashreport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/** Crash report controller: reports are kept on the device and sent nowhere. */
public final class CrashlyticsController {
    /**
     * One thread, so work given to this worker runs in order.
     */
    public final Worker worker = new Worker(Executors.newSingleThreadExecutor());
    public final ReportSender reportSender = new ReportSender();
    public final TaskCompletionSource<Void> sendCompletion = new TaskCompletionSource<>();
    public boolean settingsReady;

    public static void onSettingsReady(CrashlyticsController controller) {
        controller.settingsReady = true;
    }

    /** Completes once cached reports were handed to the sender. */
    public static Task<Void> pendingReportsTask(CrashlyticsController controller) {
        return controller.sendCompletion.getTask();
    }

    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }

    public static final class ReportSender {
        /** There is no report endpoint: sending completes at once with nothing sent. */
        public Task<Void> send(String sessionId, Executor executor) {
            // Ignores its arguments and returns an already-succeeded task with a null result, so
            // continuations on it run at once.
            return Tasks.forResult(null);
        }
    }
}
