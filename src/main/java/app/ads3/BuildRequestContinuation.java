/*
 * Carries three message ports and two protobuf values, named current and previous, for
 * UniversalRequestBuilder2.build. Each invokeSuspend stores the incoming result, flags labelBits,
 * and passes this object back into build.
 */
package app.ads3;

import ads.core.MessagePort;

public final class BuildRequestContinuation extends zq.c_2 {
    public final UniversalRequestBuilder2 host;
    public int labelBits;
    public MessagePort second;
    public Object result;
    public com.google.protobuf.k current;
    public MessagePort first;
    public com.google.protobuf.k previous;
    public MessagePort third;

    public BuildRequestContinuation(UniversalRequestBuilder2 universalRequestBuilder2, zq.c_2 continuation) {
        super(continuation);
        this.host = universalRequestBuilder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves every lower label bit as it was. A label of 1 reads as
        // 0x80000001 afterwards.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.build(null, null, this);
    }
}
