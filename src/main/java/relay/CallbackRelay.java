/*
 * Stores the Target whose fire method is the deferred call; the relay itself never invokes it.
 */
package relay;

/** Passes a deferred call on to its target. */
public final class CallbackRelay {
    public interface Target {
        void fire();
    }

    public final Target target;

    public CallbackRelay(Target target) {
        this.target = target;
    }
}
