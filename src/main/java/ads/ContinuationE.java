/*
 * Resumption frame for AdWebViewContainer.collectAndReportErrors. The list field keeps a list
 * across suspension, and each resume records the result, flags the label and re-enters with a null
 * first argument.
 */
package ads;

import java.util.List;

import continuations.Continuation2;

public final class ContinuationE extends Continuation2 {
    public int label;
    public List list;
    public Object result;
    public final AdWebViewContainer owner;

    public ContinuationE(AdWebViewContainer owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.collectAndReportErrors(null, this);
    }
}
