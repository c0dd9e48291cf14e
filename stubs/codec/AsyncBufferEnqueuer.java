// Stand-in for a media codec's asynchronous input queue: buffers are queued on the given thread.
package codec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import sdk.CryptoData;

public final class AsyncBufferEnqueuer implements BufferEnqueuer {
    private final MediaCodec codec;
    private final HandlerThread thread;
    private Handler handler;

    public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    @Override
    public void start() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    @Override
    public void flush() {
        if (handler != null) {
            // Drops queued tasks without waiting for one already running on the thread. Media3's
            // asynchronous buffer enqueuer also blocks until its thread is idle.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void shutdown() {
        if (handler != null) {
            flush();
            thread.quit();
            handler = null;
        }
    }

    @Override
    public void queueSecureInput(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        run(() -> codec.queueSecureInputBuffer(index, 0, (MediaCodec.CryptoInfo) cryptoData.cryptoInfo, presentationTimeUs, flags));
    }

    @Override
    public void queueInput(int index, int size, int flags, long presentationTimeUs) {
        run(() -> codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags));
    }

    @Override
    public void applyParameters(Bundle params) {
        run(() -> codec.setParameters(params));
    }

    private void run(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }
}
