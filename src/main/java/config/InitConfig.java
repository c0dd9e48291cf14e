/*
 * Keeps the key and list as they were passed. The list is not copied, so later changes by the
 * caller show here.
 */
package config;

import java.util.List;

/**
 * What an app passes to start the ad SDK: its key and the formats it shows.
 */
public final class InitConfig {
    public final Object appKey;
    public final List adFormats;

    public InitConfig(Object appKey, List adFormats) {
        this.appKey = appKey;
        this.adFormats = adFormats;
    }
}
