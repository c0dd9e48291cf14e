/*
 * Continuation for ConfigRepository.fetchFromPrivacySource: invokeSuspend records the resumed
 * value, ORs Integer.MIN_VALUE into state, and re-enters that method passing only itself.
 */
package ads.internal;

import app.continuation.Continuation2;

public final class RepositoryEContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final ConfigRepository owner;

    public RepositoryEContinuation(ConfigRepository configRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchFromPrivacySource(this);
    }
}
