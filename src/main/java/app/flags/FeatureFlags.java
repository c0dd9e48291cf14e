/*
 * One process-wide switch, volatile, so a write on one thread is seen by readers on other threads.
 */
package app.flags;

/**
 * Whether the mediation features read from cached settings are on.
 */
public final class FeatureFlags {
    public static volatile boolean enabled;

    private FeatureFlags() {
    }
}
