/*
 * Reads an entry's fields out of its JSON once, at construction, and keeps them as final values
 * next to the raw object. A missing string key becomes null and a missing object becomes null, so
 * readers test for null. The one-argument constructor treats the whole settings object as an entry
 * with index -1 and no arm data.
 */
package sdk;

import org.json.JSONObject;

/** One entry of an auction waterfall, or the auction's settings when built from them alone. */
public final class WaterfallEntry {
    public final int index;
    public final JSONObject json;
    public final JSONObject armData;
    public final String providerName;
    public final JSONObject adapterData;
    public final JSONObject instanceData;
    public final String serverData;
    /** An entry is valid when it names its network. */
    public final boolean isValid;

    public WaterfallEntry(int index, JSONObject json, JSONObject armData) {
        this.index = index;
        this.json = json;
        this.armData = armData;
        this.providerName = json.optString("instance", null);
        this.adapterData = json.optJSONObject("adapterData");
        this.instanceData = json.optJSONObject("instanceData");
        this.serverData = json.optString("serverData", null);
        // For example, {"instance":""} and a JSON object with no "instance" key both give false,
        // and any non-empty name gives true.
        this.isValid = providerName != null && !providerName.isEmpty();
    }

    public WaterfallEntry(JSONObject settings) {
        this(-1, settings, null);
    }
}
