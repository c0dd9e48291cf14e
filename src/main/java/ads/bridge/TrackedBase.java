/*
 * Abstract ArgUtils subclass that adds mutable enabled, retry and priority fields for its
 * subclasses.
 */
package ads.bridge;

public abstract class TrackedBase extends ArgUtils {
    public boolean enabled;
    public int retryCount;

    public int maxRetries;

    public int priority;

    public TrackedBase(int i) {
        super(i);
    }
}
