/*
 * A single release hook for whatever resources its holder must free.
 */
package lifecycle;

/**
 * Released by XicBaseActivity in onDestroy, once.
 */
public interface LifecycleCallback {

    void release();
}
