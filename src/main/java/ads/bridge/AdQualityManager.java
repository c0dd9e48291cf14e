/*
 * Keeps one process-wide TokenSignalCollector, created lazily by init and dropped by reset. Both
 * methods are guarded by the same lock, so they cannot interleave. init builds the client from the
 * SDK version and a normalized key, stores a VersionTag under entry 1 of its helper map and starts
 * it with the Context, and only then publishes it. As a result, readers of the volatile field
 * never see a client whose init call has not returned.
 */
package ads.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class AdQualityManager {
    public static final String VERSION_KEY = StringFog.decrypt("", "");
    public static final AdQualityManager instance = new AdQualityManager();

    /**
     * Volatile so that reads outside the lock see the latest published client. Null means init has
     * not yet succeeded or reset has run since.
     */
    public volatile TokenSignalCollector client;
    public final Object lock = new Object();

    public final void reset() {
        synchronized (this.lock) {
            this.client = null;
            // Shared ad state is cleared together with the client, so a later init starts fresh.
            AdStateHolder.instance.clear();
        }
    }

    public final void init(final Context context, final String s) {
        synchronized (this.lock) {
            // Further calls after a successful init do nothing, so the first key stays in effect
            // until reset.
            if (this.client == null) {
                final String normalizedKey = ArgUtils.normalize(s);
                final ClientConfig clientConfig = new ClientConfig(IronSourceAdQuality.getSDKVersion(), normalizedKey);
                final TokenSignalCollector client = new TokenSignalCollector(clientConfig);
                final VersionTag tag = VersionTag.create(AdQualityManager.VERSION_KEY);
                ((ConcurrentHashMap) client.helper.entries).put(1, tag);
                client.init(context);
                this.client = client;
            }
        }
    }
}
