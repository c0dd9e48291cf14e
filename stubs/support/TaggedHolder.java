// Stand-in for a media library's holder by kind; kind 11 queues a codec's input buffers synchronously.
package support;

import android.media.MediaCodec;
import android.os.Bundle;
import codec.BufferEnqueuer;
import sdk.CryptoData;

public class TaggedHolder implements BufferEnqueuer {
    public final int kind;
    public final Object first;

    public TaggedHolder(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public void start() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void queueSecureInput(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) first).queueSecureInputBuffer(index, 0, (MediaCodec.CryptoInfo) cryptoData.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void queueInput(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void applyParameters(Bundle params) {
        ((MediaCodec) first).setParameters(params);
    }
}
