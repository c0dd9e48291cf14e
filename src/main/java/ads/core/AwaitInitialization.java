/*
 * Tracks a bound service and runs the given callback whenever a disconnect is reported.
 */
package ads.core;


/** A connection to a bound service: the service while bound, and who is told of a disconnect. */
public final class AwaitInitialization {
    public volatile Object service;
    public Object deathRecipient;
    public volatile boolean connected;
    private final Runnable onDisconnected;

    public AwaitInitialization(Runnable onDisconnected) {
        this.onDisconnected = onDisconnected;
    }


    public void notifyDisconnected() {
        // Runs on the caller's thread, and again on every call.
        onDisconnected.run();
    }
}
