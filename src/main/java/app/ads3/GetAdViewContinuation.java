/*
 * Saves the last result for ScreenCapture.getAdView and re-enters getAdView with this object from
 * invokeSuspend.
 */
package app.ads3;

public final class GetAdViewContinuation extends zq.c_2 {
    public final ScreenCapture host;
    public int labelBits;
    public Object result;

    public GetAdViewContinuation(ScreenCapture screenCapture, zq.c_2 continuation) {
        super(continuation);
        this.host = screenCapture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set. A label of 1 reads as 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.getAdView(null, this);
    }
}
