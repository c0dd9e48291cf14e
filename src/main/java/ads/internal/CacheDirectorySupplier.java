/*
 * Function0 whose invoke returns owner.getDirectory for one of two fixed directory names: kind 0
 * picks the first, and any other kind value falls through to the second.
 */
package ads.internal;

import kotlin.jvm.functions.Function0;

public final class CacheDirectorySupplier implements Function0 {
    public final int kind;
    public final FileStore owner;

    public CacheDirectorySupplier(FileStore fileStore, int n) {
        this.kind = n;
        this.owner = fileStore;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.owner.getDirectory("UnityAdsCache");
            }
            default: {
                return this.owner.getDirectory("webview_cache");
            }
        }
    }
}
