// Stand-in for Google Mobile Ads' obfuscated ej0: an ad source config: adapter config e, disabled c, ad type id d;
// also a media codec adapter over a codec, its callback thread and its input queue.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;
import codec.BufferEnqueuer;

public class ej0 {
    public Object e;
    public boolean c;
    public int d;
    private MediaCodec codec;
    private HandlerThread callbackThread;
    private BufferEnqueuer enqueuer;

    public ej0() {
    }

    public ej0(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
    }

    /** Configures and starts the adapter's codec. */
    public static void e(ej0 adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.callbackThread.start();
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.enqueuer.start();
        adapter.codec.start();
    }

    public void release() {
        if (enqueuer != null) {
            enqueuer.shutdown();
        }
        if (codec != null) {
            codec.release();
        }
        if (callbackThread != null) {
            callbackThread.quit();
        }
    }
}
