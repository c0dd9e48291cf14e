/*
 * Suspension frame for AdManager.load. On resume it stores the incoming result, sets the top bit
 * of state and re-enters load with itself as the continuation.
 */
package app.lifecycle2;

import coroutines.Continuation2;

public final class LoadContinuation extends Continuation2 {

    public final AdManager owner;
    public Object value;
    public int state;

    public LoadContinuation(AdManager adManager, Continuation2 continuation) {
        super(continuation);
        this.owner = adManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
