/*
 * A Callable that writes a plain-text report and returns the file: a time line, a thread line,
 * then the stack trace.
 */
package crashreport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Writes one fatal crash report, named by its time, into the handler's reports directory.
 */
public final class CrashTask implements Callable<File> {

    public final CrashHandler handler;

    public final long timeMillis;

    public final Throwable throwable;

    public final Thread thread;

    public final Object settingsProvider;

    public CrashTask(CrashHandler handler, long timeMillis, Throwable throwable, Thread thread, Object settingsProvider) {
        this.handler = handler;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public File call() throws IOException {
        File dir = handler.reportsDir;
        // Creates the directory only when it is missing. If that fails, an IOException is thrown
        // and nothing is written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The file is named after the time, so 1234 gives 1234.fatal. Two crashes in the same
        // millisecond write to the same file.
        File report = new File(dir, timeMillis + ".fatal");
        // try-with-resources flushes and closes the writer even when printing throws.
        try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(report), StandardCharsets.UTF_8))) {
            writer.println("time=" + timeMillis);
            // A null thread writes an empty name.
            writer.println("thread=" + (thread == null ? "" : thread.getName()));
            if (throwable != null) {
                throwable.printStackTrace(writer);
            }
        }
        return report;
    }
}
