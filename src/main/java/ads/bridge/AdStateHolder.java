/*
 * Keeps one shared instance whose volatile loaded flag and cached ConfigSnapshot are visible
 * across threads; clear resets both.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import state.ConfigSnapshot;

public final class AdStateHolder
{
    public static final String tag = StringFog.decrypt("", "");

    public static final AdStateHolder instance = new AdStateHolder();

    // ── Singleton state ────────────────────────────────────────────────────────

    public volatile boolean             loaded = false;
    public volatile ConfigSnapshot cachedConfig;

    // ── Public API ──────────────────────────────────────────────────────────────

    public final void clear()
    {
        // Both fields reset under the instance lock, but readers that do not lock may briefly see
        // one changed without the other.
        synchronized (this)
        {
            this.cachedConfig = null;
            this.loaded       = false;
        }
    }

}
