/*
 * Immutable wrapper naming the instance whose load is requested.
 */
package rewarded;

/** A request to load the ad of one instance. */
public final class LoadRequest {
    public final Object instanceId;

    public LoadRequest(Object instanceId) {
        this.instanceId = instanceId;
    }
}
