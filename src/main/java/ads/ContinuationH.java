/*
 * Resumption frame for ResponseProcessor.process: each resume stores the delivered result, sets
 * bit 31 of label and re-enters process with this frame as its only argument.
 */
package ads;

import continuations.Continuation2;
import coroutine.CoroutineContinuation;

public final class ContinuationH extends Continuation2 {
    public int label;
    public final ResponseProcessor owner;
    public Object result;

    public ContinuationH(ResponseProcessor owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.process(this);
    }
}
