/*
 * Suspension frame for AdManager.show. On resume it stores the result, sets the top bit of state
 * and re-enters show with null as the first argument and itself as the continuation.
 */
package app.lifecycle2;

import coroutines.Continuation2;
import java.util.List;
import sync.Mutex;

public final class ShowContinuation extends Continuation2 {

    public final AdManager owner;
    public List items;
    public Object value;
    public Mutex result;
    public int state;

    public ShowContinuation(AdManager adManager, Continuation2 continuation) {
        super(continuation);
        this.owner = adManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.show(null, this);
    }
}
