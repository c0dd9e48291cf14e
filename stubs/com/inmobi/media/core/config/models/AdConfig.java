// Stand-in for InMobi's AdConfig: only the web asset cache settings that the bundled code reads.
package com.inmobi.media.core.config.models;

public class AdConfig {
    public static class WebAssetCacheConfig {
        public boolean enabled;
        public long maxCacheSize;
    }
}
