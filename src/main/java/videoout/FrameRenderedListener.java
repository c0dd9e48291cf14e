/*
 * A single callback that carries the codec, the presentation time in microseconds and a nanosecond
 * clock reading.
 */
package videoout;

import codec.MediaCodecAdapter;

/** Told when the codec rendered a frame. */
public interface FrameRenderedListener {
    void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
}
