// Stand-in for Unity Ads ShowConfiguration: the custom reward string and extras of a show.
package com.unity3d.ads;

import java.util.Map;

public class ShowConfiguration {
    private final String customRewardString;
    private final Map<String, Object> extras;

    public ShowConfiguration(String customRewardString, Map<String, Object> extras) {
        this.customRewardString = customRewardString;
        this.extras = extras;
    }

    public String getCustomRewardString() {
        return customRewardString;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
