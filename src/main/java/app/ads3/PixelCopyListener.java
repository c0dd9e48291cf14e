/*
 * Connects PixelCopy's completion callback to a waiting continuation. A success code resumes it
 * with the bitmap given at construction. Any other code resumes it with an IllegalStateException
 * that carries the code.
 */
package app.ads3;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import strings.StringConcat;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final kotlin.coroutines.Continuation continuation;
    public final Bitmap bitmap;

    public PixelCopyListener(kotlin.coroutines.Continuation continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }

    public final void onPixelCopyFinished(int copyResult) {
        // PixelCopy reports success as 0. Every other result, such as a timeout or an invalid
        // source, takes the failure branch.
        if (copyResult == 0) {
            this.continuation.resumeWith(this.bitmap);
        } else {
            // The failure is passed through ResultKt.createFailure, so the waiting code receives a
            // failed result and no bitmap.
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(StringConcat.concatIntString(copyResult, "PixelCopy failed with result "))));
        }
    }
}
