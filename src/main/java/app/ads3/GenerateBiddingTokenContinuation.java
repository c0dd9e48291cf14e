/*
 * Keeps the last result for HeaderBiddingTokenBuilder.generateBiddingToken. invokeSuspend records
 * it and calls generateBiddingToken again with this object.
 */
package app.ads3;

public final class GenerateBiddingTokenContinuation extends zq.c_2 {
    public final HeaderBiddingTokenBuilder host;
    public int labelBits;
    public Object result;

    public GenerateBiddingTokenContinuation(HeaderBiddingTokenBuilder headerBiddingTokenBuilder, zq.c_2 continuation) {
        super(continuation);
        this.host = headerBiddingTokenBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit. A label of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.generateBiddingToken(0, null, this);
    }
}
