/*
 * Only kind is final; providerName and the two JSON objects start null and can be set after
 * construction.
 */
package sdk;

import org.json.JSONObject;

/** Provider settings an auction returned for one network; kind 9 comes from a waterfall entry. */
public final class ProviderConfig {
    public final int kind;
    public String providerName;
    public JSONObject adapterData;
    public JSONObject instanceData;

    public ProviderConfig(int kind) {
        this.kind = kind;
    }
}
