package adsdk;

import org.json.JSONObject;

/**
 * Holds the settings the server last sent. Until an update arrives they are empty, so every
 * optXxx read falls back to its default.
 */
public final class RemoteSettings {

    private static final RemoteSettings instance = new RemoteSettings();

    private volatile Settings settings = new Settings(new JSONObject());

    public static RemoteSettings getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public void update(JSONObject json) {
        settings = new Settings(json == null ? new JSONObject() : json);
    }

    public static final class Settings {
        private final JSONObject json;

        public Settings(JSONObject json) {
            this.json = json;
        }

        public JSONObject toJson() {
            return json;
        }
    }
}
