/*
 * Keeps a view, a start time, a lock object and the last result for ScreenCapture.captureBitmap.
 * invokeSuspend calls captureBitmap again with this object.
 */
package app.ads3;

import android.view.View;

public final class CaptureBitmapContinuation extends zq.c_2 {
    public final ScreenCapture host;
    public int labelBits;
    public as.a_2 mutex;
    public Object result;
    public long startTime;
    public View view;

    public CaptureBitmapContinuation(ScreenCapture screenCapture, zq.c_2 continuation) {
        super(continuation);
        this.host = screenCapture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only bit 31. A label of 1 becomes 0x80000001, and the lower bits are
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.captureBitmap(null, this);
    }
}
