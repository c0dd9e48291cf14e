/*
 * Stores three delegating adapters and the last result for GetLimitedSessionToken.invoke.
 * invokeSuspend records the incoming value and calls invoke again with this object.
 */
package app.ads3;

import app.adapters.DelegatingAdapter;

public final class GetLimitedSessionTokenContinuation extends zq.c_2 {
    public final GetLimitedSessionToken host;
    public DelegatingAdapter adapter;
    public DelegatingAdapter firstAdapter;
    public int labelBits;
    public Object result;
    public DelegatingAdapter secondAdapter;

    public GetLimitedSessionTokenContinuation(GetLimitedSessionToken getLimitedSessionToken, zq.c_2 continuation) {
        super(continuation);
        this.host = getLimitedSessionToken;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE adds bit 31 and leaves the label's low bits alone. A label of 2
        // becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.invoke(this);
    }
}
