package ads.retry;

/**
 * The retry rules of one RetryController.
 */
public final class RetryPolicy {
}
