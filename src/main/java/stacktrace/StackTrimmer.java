/*
 * Implementations take the full frame array and return the one to report.
 */
package stacktrace;

/** Shortens stack traces that are too long to report. */
public interface StackTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
