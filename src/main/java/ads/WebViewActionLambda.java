/*
 * Suspend lambda that runs one action on the holder's web view. Kind 0 evaluates script as
 * JavaScript, and any other kind loads script as a URL. create copies the lambda for a new
 * completion, keeping holder and script, and invoke runs that copy with Unit. Neither branch
 * suspends, so the result is always Unit.
 */
package ads;

import continuations.SuspendLambda;
import coroutine.CoroutineContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultKt;
import app.coroutines2.EmitScope;
import app.coroutine.CoroutineSingletons;

public final class WebViewActionLambda extends SuspendLambda implements Function2 {
    public final AdWebViewContainer holder;
    public final int kind;
    public final String script;

    /**
     * kind chooses the action: 0 evaluates JavaScript, and every other value loads a URL.
     */
    public WebViewActionLambda(AdWebViewContainer holder, String script, CoroutineContinuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.holder = holder;
        this.script = script;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        switch (this.kind) {
            case 0: {
                String script = this.script;
                return new WebViewActionLambda(this.holder, script, completion, 0);
            }
            default: {
                String script = this.script;
                // Copies of any non-zero kind are built with kind 1, which keeps the same
                // URL-loading behaviour.
                return new WebViewActionLambda(this.holder, script, completion, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        EmitScope scope = (EmitScope)p1;
        CoroutineContinuation continuation = (CoroutineContinuation)p2;
        switch (i) {
            case 0:
                return ((WebViewActionLambda)this.create(scope, continuation)).invokeSuspend(Unit.a);
            default:
                return ((WebViewActionLambda)this.create(scope, continuation)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String script = this.script;
        AdWebViewContainer holder = this.holder;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown before the web view is touched.
                ResultKt.throwOnFailure(result);
                // The result callback is null, so whatever the script returns is discarded.
                holder.webView.evaluateJavascript(script, null);
                return Unit.a;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // In this branch script holds a URL, which is passed to loadUrl as is.
                holder.webView.loadUrl(script);
                return Unit.a;
            }
        }
    }
}
