/*
 * Pairs an event type code with the instance it concerns.
 */
package ads.core;

/**
 * An event of one ad instance; type 0 to 3 are show failed, show success, destroyed and load
 * request, any other is load success.
 */
public final class AdInstanceEvent {
    /**
     * Any code outside 0 to 3, such as 7 or -1, means load success.
     */
    public final int type;
    public final InstanceInfo instance;

    public AdInstanceEvent(int type, InstanceInfo instance) {
        this.type = type;
        this.instance = instance;
    }
}
