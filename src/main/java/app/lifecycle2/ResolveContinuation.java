/*
 * Suspension frame for AdManager.resolve. On resume it saves the result, sets the top bit of state
 * and re-enters resolve with itself; source holds a Mutex2 kept across suspension.
 */
package app.lifecycle2;

import coroutines.Continuation2;
import sync.Mutex2;

public final class ResolveContinuation extends Continuation2 {

    public final AdManager owner;
    public Mutex2 source;
    public Object value;
    public int state;

    public ResolveContinuation(AdManager adManager, Continuation2 continuation) {
        super(continuation);
        this.owner = adManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.resolve(this);
    }
}
