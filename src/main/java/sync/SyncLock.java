package sync;

/**
 * A monitor that player work holds while it changes shared state.
 */
public final class SyncLock {
}
