/*
 * Keeps the name, instance id and adapter JSON by reference, fixed at construction. Later changes
 * to that JSON object show through adapterConfig.
 */
package providers;

import org.json.JSONObject;

/** A mediation provider's settings: its name, instance id and adapter config. */
public class ProviderSettings {
    public final String providerName;
    public final String instanceId;
    public final JSONObject adapterConfig;

    public ProviderSettings(String providerName, String instanceId, JSONObject adapterConfig) {
        this.providerName = providerName;
        this.instanceId = instanceId;
        this.adapterConfig = adapterConfig;
    }
}
