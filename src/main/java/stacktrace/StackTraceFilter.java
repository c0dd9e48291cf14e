/*
 * Single-method contract that maps one stack trace array to a returned array.
 */
package stacktrace;

public interface StackTraceFilter {
    public StackTraceElement[] filter(StackTraceElement[] params);
}
