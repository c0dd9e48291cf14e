/*
 * Resumption frame for n_2.emit: each resume saves the delivered result, sets the sign bit of
 * label and re-enters emit with a null value and this frame.
 */
package ads;

import androidx.room.n_2;

import continuations.Continuation2;
import coroutine.CoroutineContinuation;

public final class RoomEmitContinuationG1 extends Continuation2 {
    public int label;
    public Object result;
    public final n_2 owner;

    public RoomEmitContinuationG1(n_2 owner, CoroutineContinuation continuation) {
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
