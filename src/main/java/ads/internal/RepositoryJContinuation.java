/*
 * Continuation for ConfigRepository.emitSecondaryEvent: on resumption it records the result, ORs
 * Integer.MIN_VALUE into state, and calls the method again with null and itself; lastChannel is
 * untouched here.
 */
package ads.internal;

import app.continuation.Continuation2;

public final class RepositoryJContinuation extends Continuation2 {
    public com.google.protobuf.k lastChannel;
    public Object result;
    public int state;
    public final ConfigRepository owner;

    public RepositoryJContinuation(ConfigRepository configRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emitSecondaryEvent(null, this);
    }
}
