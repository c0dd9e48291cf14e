/*
 * Resumption frame for s00.f: on resume it saves the delivered result, sets the top bit of label
 * and calls f on owner with false and this frame.
 */
package ads;

import com.google.android.gms.internal.ads.s00;

import continuations.Continuation2;

public final class ContinuationF1 extends Continuation2 {
    public int label;
    public Object result;
    public final s00 owner;

    public ContinuationF1(s00 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.f(false, this);
    }
}
