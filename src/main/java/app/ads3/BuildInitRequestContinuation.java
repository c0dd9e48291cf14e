/*
 * Stores three product detail holders, the label bits and the latest result for
 * InitRequestBuilder2.buildInitRequest. invokeSuspend records the incoming value and then calls
 * buildInitRequest again with this object.
 */
package app.ads3;

import ads.core.ProductDetailsHolder;

public final class BuildInitRequestContinuation extends zq.c_2 {
    public final InitRequestBuilder2 host;
    public ProductDetailsHolder first;
    public ProductDetailsHolder holder;
    public int labelBits;
    public Object result;
    public ProductDetailsHolder second;

    public BuildInitRequestContinuation(InitRequestBuilder2 initRequestBuilder2, zq.c_2 continuation) {
        super(continuation);
        this.host = initRequestBuilder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets the top bit without touching the rest. A label of 3 becomes
        // 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.buildInitRequest(this);
    }
}
