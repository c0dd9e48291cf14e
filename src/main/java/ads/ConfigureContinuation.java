/*
 * Resumption frame for AdPlaceholder.configure: each resume saves the incoming result, sets bit 31
 * of label and calls configure again with this frame.
 */
package ads;

import continuations.Continuation2;

public final class ConfigureContinuation extends Continuation2 {
    public final AdPlaceholder owner;
    public int label;
    public Object result;

    public ConfigureContinuation(AdPlaceholder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.configure(this);
    }
}
