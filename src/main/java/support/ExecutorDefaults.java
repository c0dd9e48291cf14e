/*
 * Constant holder exposing DEFAULT_MODE, set to 0 when the class loads.
 */
package support;

public abstract class ExecutorDefaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Math.min(Runtime.getRuntime().availableProcessors(), 4);
    }
}
