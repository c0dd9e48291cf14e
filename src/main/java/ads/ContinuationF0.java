/*
 * Resumption frame for the static AdWebViewContainer.handleRenderProcessGone: on resume it stores
 * the result, sets the label's sign bit and calls that method with owner and itself.
 */
package ads;

import continuations.Continuation2;

public final class ContinuationF0 extends Continuation2 {
    public int label;
    public Object result;
    public final AdWebViewContainer owner;

    public ContinuationF0(AdWebViewContainer owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AdWebViewContainer.handleRenderProcessGone(this.owner, this);
    }
}
