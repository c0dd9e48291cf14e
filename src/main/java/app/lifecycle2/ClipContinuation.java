/*
 * Suspension frame for EventHandler.clip. On resume it stores the result, flags state and calls
 * clip again with this same frame; clip and source hold values kept across that suspension.
 */
package app.lifecycle2;

import coroutines.Continuation2;
import sync.Mutex;

public final class ClipContinuation extends Continuation2 {

    public final EventHandler owner;
    public EventHandler clip;
    public Mutex source;
    public Object value;
    public int state;

    public ClipContinuation(EventHandler eventHandler, Continuation2 continuation) {
        super(continuation);
        this.owner = eventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so a state
        // of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return owner.clip(this);
    }
}
