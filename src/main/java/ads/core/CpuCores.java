/*
 * Exposes the number of processors available to the JVM, read once when the class loads.
 */
package ads.core;

public abstract class CpuCores {

    public static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
}
