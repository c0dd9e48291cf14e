/*
 * Keeps the mutable output state of one renderer. updateDroppedBufferCounters adds each new batch
 * of drops to both a running total and a consecutive-drop streak.
 */
package video;

import android.view.Surface;

import com.google.android.gms.internal.ads.u80;

/** A video renderer's output state: its surface, event dispatcher and dropped-buffer counts. */
public class VideoRenderer {
    public Surface outputSurface;
    public u80 eventDispatcher;
    public boolean renderedFirstFrame;
    public int droppedBufferCount;
    public int consecutiveDroppedFrameCount;

    public VideoRenderer(u80 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void updateDroppedBufferCounters(int droppedInputBufferCount, int droppedDecoderBufferCount) {
        // Both counters grow by the same sum. For example, 2 input and 3 decoder drops add 5 to
        // each. Nothing here resets either counter.
        int dropped = droppedInputBufferCount + droppedDecoderBufferCount;
        droppedBufferCount += dropped;
        consecutiveDroppedFrameCount += dropped;
    }
}
