// Stand-in for Firebase Remote Config's ConfigContainer: the activated values as one JSON object.
package remoteconfig;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }
}
