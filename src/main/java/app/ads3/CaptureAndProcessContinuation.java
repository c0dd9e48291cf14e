/*
 * Saves a ScreenCapture, a page index and the last result for ScreenCapture.captureAndProcess,
 * then re-enters that method with itself from invokeSuspend.
 */
package app.ads3;

public final class CaptureAndProcessContinuation extends zq.c_2 {
    public final ScreenCapture host;
    public ScreenCapture loader;
    public int pageIndex;
    public int labelBits;
    public Object result;

    public CaptureAndProcessContinuation(ScreenCapture host, xq.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE adds the sign bit and nothing else. A label of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.captureAndProcess(0, null, this);
    }
}
