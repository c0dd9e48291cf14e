/*
 * Continuation for FileStore.get: on resumption it saves the result, sets the sign bit of state,
 * and calls get again with null and itself, returning get's result.
 */
package ads.internal;

import app.continuation.Continuation2;

public final class RepositoryBContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final FileStore owner;

    public RepositoryBContinuation(FileStore fileStore, Continuation2 continuation2) {
        super(continuation2);
        this.owner = fileStore;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.get(null, this);
    }
}
