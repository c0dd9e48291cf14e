/*
 * Immutable description of one ad request: unit id, ad type, refresh, caching, test and debug
 * flags, placement name, extras and optional size. Only the listener field can be reassigned after
 * construction.
 */
package ads.core;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest2 {
    public final String adType;
    public final String adUnitId;
    public final boolean autoRefresh;
    public final boolean cacheEnabled;
    public final AdDimensions dimensions;
    public final boolean testMode;
    public final boolean debugLogging;
    public final String placementName;
    public final Map extras;
    /**
     * The only non-final field, so the event listener can be swapped after the request is built.
     */
    public EventMarker listener;

    public AdRequest2(String adUnitId, String adType, boolean autoRefresh, boolean cacheEnabled, boolean testMode, boolean debugLogging, String placementName, HashMap extras, EventMarker eventMarker, AdDimensions dimensions) {
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.autoRefresh = autoRefresh;
        this.cacheEnabled = cacheEnabled;
        this.extras = extras;
        this.listener = eventMarker;
        this.dimensions = dimensions;
        this.testMode = testMode;
        this.debugLogging = debugLogging;
        this.placementName = placementName;
    }

    /**
     * Reports a usable size only when dimensions exist and both sides are positive; for example
     * 320x50 gives true, while 320x0 or null dimensions give false.
     */
    public final boolean hasDimensions() {
        AdDimensions dimensions = this.dimensions;
        return dimensions != null && dimensions.width > 0 && dimensions.height > 0;
    }
}
