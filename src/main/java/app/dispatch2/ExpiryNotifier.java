package app.dispatch2;

/**
 * Told when a RetryController's attempt succeeded.
 */
public interface ExpiryNotifier {
}
