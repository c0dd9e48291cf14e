/*
 * A holder set once at construction; the extras map is kept by reference, so later changes to it
 * by the caller show here.
 */
package app.ads;

import java.util.Map;

/**
 * What a show carries to the ad: the custom reward string and the show extras.
 */
public final class ShowOptionsConfig {
    public final String customRewardString;
    public final Map<String, Object> extras;

    public ShowOptionsConfig(String customRewardString, Map<String, Object> extras) {
        this.customRewardString = customRewardString;
        this.extras = extras;
    }
}
