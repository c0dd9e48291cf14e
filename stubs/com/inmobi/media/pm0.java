// Stand-in for InMobi's obfuscated pm0: the web asset cache, sized by its config; nothing is fetched.
package com.inmobi.media;

import android.content.Context;

import com.inmobi.media.core.config.models.AdConfig;

import java.io.File;

public class pm0 {
    public volatile File directory;
    public volatile long maxSize;

    public static void a(AdConfig.WebAssetCacheConfig config, pm0 cache, Context context) {
        if (config == null || !config.enabled) {
            return;
        }
        cache.maxSize = config.maxCacheSize;
        cache.directory = new File(context.getCacheDir(), "im_web_assets");
    }
}
