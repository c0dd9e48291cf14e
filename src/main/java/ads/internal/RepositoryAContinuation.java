/*
 * Continuation for EventHandler.handle: invokeSuspend keeps the value it is resumed with in
 * result, ORs Integer.MIN_VALUE into state, and re-enters handle with itself as the only argument.
 */
package ads.internal;

import app.continuation.Continuation2;

public final class RepositoryAContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final EventHandler owner;

    public RepositoryAContinuation(EventHandler reportHandler, Continuation2 continuation2) {
        super(continuation2);
        this.owner = reportHandler;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
