/*
 * Declared order: not started, in progress, then the success and failure outcomes.
 */
package ads.config;

/**
 * Where SDK initialization stands.
 */
public enum InitStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED_SUCCESSFULLY,
    INITIALIZED_FAILED
}
