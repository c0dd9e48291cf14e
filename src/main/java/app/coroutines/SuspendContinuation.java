/*
 * Holds the resume value and a state label for a suspended SuspendingTask call, and passes itself
 * back to execute on resume.
 */
package app.coroutines;

import app.coroutines.internal.Continuation2;

/**
 * Continuation that re-enters {@link SuspendingTask#execute} when resumed.
 */
public final class SuspendContinuation extends Continuation2 {
    public SuspendingTask caller;
    public final SuspendingTask delegate;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendingTask delegate, Continuation2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes the label negative while keeping its low bits. For example,
        // label 1 becomes Integer.MIN_VALUE + 1.
        label |= Integer.MIN_VALUE;
        return delegate.execute(null, this);
    }
}
