/*
 * Resumption frame for AdPlayerScopeHolder.runWithCallback: each resume stores the result, sets
 * the label's sign bit and re-enters that method with this frame.
 */
package ads;

import continuations.Continuation2;
import coroutine.CoroutineContinuation;
import kotlin.jvm.functions.Function0;

public final class ConfigContinuationB extends Continuation2 {
    /**
     * Keeps the callback across a suspension, because re-entry passes null as the first argument.
     */
    public Function0 callback;
    public int label;
    public Object result;
    public final AdPlayerScopeHolder owner;

    public ConfigContinuationB(AdPlayerScopeHolder owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runWithCallback(null, this);
    }
}
