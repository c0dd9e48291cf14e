/*
 * Keeps a token configuration, a platform flag and the last result for TokenProvider.getToken.
 * invokeSuspend passes itself back into getToken.
 */
package app.ads3;

import com.unity3d.ads.TokenConfiguration;

public final class GetTokenContinuation extends zq.c_2 {
    public final TokenProvider host;
    public int labelBits;
    public int platformFlag;
    public Object result;
    public TokenConfiguration tokenConfig;

    public GetTokenContinuation(TokenProvider tokenProvider, zq.c_2 continuation) {
        super(continuation);
        this.host = tokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added. A label of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.getToken(0, null, this);
    }
}
