/*
 * Stores an asset list, an ad session, a timestamp and the latest result for
 * NativeAssetCacher.cacheAssets. invokeSuspend passes itself back into cacheAssets after recording
 * the value.
 */
package app.ads3;

import ads.config.AdObject;
import java.util.List;

public final class CacheAssetsContinuation extends zq.c_2 {
    public final NativeAssetCacher host;
    public List assets;
    public int labelBits;
    public Object result;
    public AdObject session;
    public long timestamp;

    public CacheAssetsContinuation(NativeAssetCacher nativeAssetCacher, zq.c_2 continuation) {
        super(continuation);
        this.host = nativeAssetCacher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the highest bit is added. A label of 1 becomes 0x80000001, and its low bits stay
        // readable.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.cacheAssets(null, null, this);
    }
}
