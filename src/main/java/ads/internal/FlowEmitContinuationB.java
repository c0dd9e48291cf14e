/*
 * Continuation for StorageCollector.emit: invokeSuspend keeps the resumed value in result, ORs
 * Integer.MIN_VALUE into state so it turns negative, and returns whatever emit returns when
 * re-entered with null and itself.
 */
package ads.internal;

import app.continuation.Continuation2;
import app.storage.StorageCollector;

public final class FlowEmitContinuationB extends Continuation2 {
    public Object result;
    public int state;
    public final StorageCollector owner;

    public FlowEmitContinuationB(StorageCollector collector, app.suspend.Continuation2 continuation2) {
        super(continuation2);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
