/*
 * A one-method clock interface in milliseconds, passed to SettingsJsonTransform.
 */
package app.codec;

/**
 * Gives the current time, so settings can compute when they expire.
 */
public interface TimeProvider {
    long getCurrentTimeMillis();
}
