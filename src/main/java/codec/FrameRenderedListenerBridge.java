/*
 * Adapts MediaCodec's frame-rendered callback to FrameRenderedListener, reporting the adapter in
 * place of the raw MediaCodec.
 */
package codec;

import android.media.MediaCodec;

import videoout.FrameRenderedListener;

/** Passes the framework's frame-rendered callbacks to a listener, naming the codec adapter. */
public final class FrameRenderedListenerBridge implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter codec;
    public final FrameRenderedListener listener;
    public final int kind;

    public FrameRenderedListenerBridge(MediaCodecAdapter codec, FrameRenderedListener listener, int kind) {
        this.codec = codec;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The framework's MediaCodec argument is dropped, and listeners see the adapter passed at
        // construction instead. Both timestamps are passed through unchanged.
        listener.onFrameRendered(codec, presentationTimeUs, nanoTime);
    }
}
