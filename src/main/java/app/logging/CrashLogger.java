/*
 * Uncaught-exception handler that logs the throwable and the thread's name at level 7 through the
 * shared Logger2.
 */
package app.logging;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Logger2.getInstance().writeThrowable(7, "Thread name =" + thread.getName(), throwable);
    }
}
