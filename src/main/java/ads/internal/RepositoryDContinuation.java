/*
 * Continuation for FileStore.store: on resumption it saves the result, sets state's sign bit, and
 * calls store again with null and zero arguments plus itself as the last one.
 */
package ads.internal;

import app.continuation.Continuation2;

public final class RepositoryDContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final FileStore owner;

    public RepositoryDContinuation(FileStore fileStore, Continuation2 continuation2) {
        super(continuation2);
        this.owner = fileStore;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.store(null, null, null, 0, 0, null, this);
    }
}
