/*
 * Interface through which renderers drive a codec. An input index from dequeueInputBufferIndex is
 * filled through getInputBuffer and handed back with queueInputBuffer, or with
 * queueSecureInputBuffer for encrypted samples. An output index from dequeueOutputBufferIndex,
 * with size and time in the BufferInfo, is read through getOutputBuffer and returned with
 * releaseOutputBuffer.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

import mediation.CryptoInfoHolder;
import videoout.FrameRenderedListener;

/** A media codec as the renderers use it. */
public interface MediaCodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    /**
     * The boolean form releases the buffer with or without rendering it; the long form renders it
     * at the given nanosecond timestamp.
     */
    void releaseOutputBuffer(int index, boolean render);

    void releaseOutputBuffer(int index, long renderTimeStampNs);

    void flush();

    void release();

    void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setVideoScalingMode(int scalingMode);

    boolean registerOnBufferAvailableListener(OnBufferAvailableListener listener);
}
