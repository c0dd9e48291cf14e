/*
 * Resumption frame for DisplayEvents.emit: the delivered result is stored, the label's top bit is
 * set, and emit is called again with null and this frame.
 */
package ads;

import continuations.Continuation2;
import coroutine.CoroutineContinuation;
import display.DisplayEvents;

public final class EmitContinuationG0 extends Continuation2 {
    public int label;
    public Object result;
    public final DisplayEvents owner;

    public EmitContinuationG0(DisplayEvents owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
