/*
 * Carries a fixed target, type and payload for the target's handleMessage. The getters need no
 * lock because those fields are final. The two flags change only under the message's monitor, and
 * markProcessed wakes every thread waiting on it.
 */
package playback;

/**
 * A message of a type and payload for a target; it is marked processed once handled.
 */
public final class PlaybackMessage {
    /** Receives the messages sent to it. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailure;
    }

    private final Target target;
    private final int type;
    private final Object payload;
    private boolean delivered;
    private boolean processed;

    public PlaybackMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public Target getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }

    public synchronized void markProcessed(boolean isDelivered) {
        // The flag is OR-ed, so once any call reports delivery it stays true even if a later call
        // passes false.
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }
}
