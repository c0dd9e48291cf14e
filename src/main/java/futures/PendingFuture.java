/*
 * Defers one computation; compute may throw any Exception to fail the future.
 */
package futures;

/**
 * A value still to be computed for a future.
 */
public interface PendingFuture {
    Object compute() throws Exception;
}
