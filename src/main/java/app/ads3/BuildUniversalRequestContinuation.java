/*
 * Holds three delegate holders and two protobuf values, current and previous, for
 * UniversalRequestBuilder3.buildUniversalRequest. invokeSuspend stores the value it receives and
 * calls that method again with this object as its last argument.
 */
package app.ads3;

import ads.core.DelegateHolder;
import com.google.protobuf.k;

public final class BuildUniversalRequestContinuation extends zq.c_2 {
    public final UniversalRequestBuilder3 host;
    public int labelBits;
    public DelegateHolder second;
    public Object result;
    public k current;
    public DelegateHolder first;
    public k previous;
    public DelegateHolder third;

    public BuildUniversalRequestContinuation(UniversalRequestBuilder3 universalRequestBuilder3, zq.c_2 continuation) {
        super(continuation);
        this.host = universalRequestBuilder3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR with Integer.MIN_VALUE adds only the top bit. A label of 0 becomes 0x80000000,
        // and a label of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.buildUniversalRequest(null, null, this);
    }
}
