package app.callbacks2;

/**
 * One attempt that a RetryController runs and repeats.
 */
public interface AdAttemptBlock {
}
