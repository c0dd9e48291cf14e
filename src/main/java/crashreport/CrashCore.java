/*
 * Keeps a bounded in-memory log, plus the time and workers it was built with. All log access is
 * synchronized on the core, so writes and the copy in logLines never interleave.
 */
package crashreport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The crash reporter's core: when it started, its workers and the last log lines. */
public class CrashCore {
    private static final int MAX_LOG_LINES = 64;

    public final long startTime;
    public final Workers workers;
    private final ArrayDeque<String> log = new ArrayDeque<>();

    public CrashCore(long startTime, Workers workers) {
        this.startTime = startTime;
        this.workers = workers;
    }

    /** Keeps the newest lines only, each with its time since start. */
    public synchronized void writeToLog(long elapsedMillis, String message) {
        if (log.size() == MAX_LOG_LINES) {
            log.removeFirst();
        }
        log.addLast(elapsedMillis + " " + message);
    }

    public synchronized List<String> logLines() {
        // Returns a copy, so callers can iterate it while others keep writing.
        return new ArrayList<>(log);
    }

    public static class Workers {
        public final ExecutorService background;

        public Workers(ExecutorService background) {
            this.background = background;
        }

        public Workers() {
            this(Executors.newSingleThreadExecutor());
        }
    }
}
