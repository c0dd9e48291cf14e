/*
 * Resumption frame for AdWebViewContainer.runInScope: each resume stores the incoming result, sets
 * the sign bit of label and calls runInScope with itself.
 */
package ads;

import continuations.Continuation2;

public final class WebViewCContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final AdWebViewContainer owner;

    public WebViewCContinuation(AdWebViewContainer owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runInScope(this);
    }
}
