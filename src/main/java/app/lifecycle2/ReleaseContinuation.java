/*
 * Suspension frame for EventHandler.release. On resume it records the result in value, sets the
 * top bit of state and calls release again with itself.
 */
package app.lifecycle2;

import coroutines.Continuation2;

public final class ReleaseContinuation extends Continuation2 {

    public final EventHandler owner;
    public Object value;
    public int state;

    public ReleaseContinuation(EventHandler eventHandler, Continuation2 continuation) {
        super(continuation);
        this.owner = eventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.release(this);
    }
}
