/*
 * Interface for feeding a codec's input buffers, with start, flush and shutdown wrapped around the
 * queue calls.
 */
package codec;

import android.os.Bundle;

import sdk.CryptoData;

/** Queues input buffers into a codec. */
public interface BufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    /**
     * Watch the argument order: presentationTimeUs comes before flags here, but after flags in
     * queueInput.
     */
    void queueSecureInput(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void queueInput(int index, int size, int flags, long presentationTimeUs);

    void applyParameters(Bundle params);
}
