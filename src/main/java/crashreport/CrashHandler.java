/*
 * Gives each handler its own single worker thread for report work, so tasks run one at a time in
 * the order they were submitted.
 */
package crashreport;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records fatal crashes as report files in reportsDir. Report work runs on workers.common.
 */
public final class CrashHandler {

    public final File reportsDir;

    public final Workers workers = new Workers();

    public CrashHandler(File reportsDir) {
        this.reportsDir = reportsDir;
    }

    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Crash reports common");
            // A daemon thread, so it does not keep the process alive at exit.
            thread.setDaemon(true);
            return thread;
        });
    }
}
