/*
 * Keeps two typed holders, the label bits and the latest result for
 * AdRequestBuilder.buildAdRequest, and re-enters that method with itself when invokeSuspend runs.
 */
package app.ads3;

import ads.core.TypedHolder;

public final class BuildAdRequestContinuation extends zq.c_2 {
    public final AdRequestBuilder host;
    public TypedHolder first;
    public int labelBits;
    public Object result;
    public TypedHolder second;

    public BuildAdRequestContinuation(AdRequestBuilder adRequestBuilder, zq.c_2 continuation) {
        super(continuation);
        this.host = adRequestBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added. A label of 2 becomes 0x80000002 and keeps its low bits
        // intact.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.buildAdRequest(this);
    }
}
