/*
 * Holds one shared single-thread executor and an initialize entry point. initialize runs on the
 * caller's thread and reads the mediation manager. It then logs the requested ad formats with it
 * at info level, which is all it does in the code shown.
 */
package levelplay;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mediation.MediationManager;
import mediation.MediationManagers;

/**
 * Starts the requested ad formats on its own thread. With no ad network in this build, each
 * requested format is marked requested and the callback is told start failed.
 */
public final class SdkInitializer {
    /**
     * Declared before instance, so the executor already exists when instance's taskRunner field is
     * set during static initialization.
     */
    public static final TaskExecutor executor = new TaskExecutor();
    public static final SdkInitializer instance = new SdkInitializer();
    public final TaskExecutor taskRunner = executor;

    public static final class TaskExecutor {
        /**
         * With a single thread, tasks run one at a time in the order given. If a task throws, a
         * new thread takes over for the tasks after it.
         */
        private final ExecutorService service = Executors.newSingleThreadExecutor();

        public void runTask(Runnable task) {
            service.execute(task);
        }
    }

    public final void initialize(Context context, InitRequest request, Object listener) {
        MediationManager manager = MediationManagers.instance;
        // The formats list prints through its toString. A null manager prints as "null" rather
        // than throwing.
        Log.i("SdkInitializer", "no ad network to start for " + request.adFormats + " (" + manager + ")");
    }
}
