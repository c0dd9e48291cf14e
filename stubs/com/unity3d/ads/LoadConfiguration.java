// Stand-in for Unity Ads LoadConfiguration: the placement and extras of a load.
package com.unity3d.ads;

import java.util.Collections;
import java.util.Map;

public class LoadConfiguration {
    private final String placementId;
    private final Map<String, Object> extras;

    public LoadConfiguration(String placementId, Map<String, Object> extras) {
        this.placementId = placementId;
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
