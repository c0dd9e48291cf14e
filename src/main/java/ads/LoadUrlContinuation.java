/*
 * Resumption frame for AdWebViewContainer.invokeNativeBridge that keeps a mutex, a url string and
 * a RequestState between suspension points. Each resume saves the result, flags the label and
 * re-enters with two null arguments.
 */
package ads;

import continuations.Continuation2;
import coroutine.CoroutineContinuation;
import sync.Mutex2;

public final class LoadUrlContinuation extends Continuation2 {
    public Mutex2 cache;
    public int label;
    public Object result;
    public final AdWebViewContainer owner;
    public String url;
    public RequestState state;

    public LoadUrlContinuation(AdWebViewContainer owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.invokeNativeBridge(null, null, this);
    }
}
