/*
 * Hands out a fresh ExecutorBuilder with default settings on each call.
 */
package app.tasks;

public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    public static ExecutorBuilder newBuilder() {
        return new ExecutorBuilder();
    }
}
