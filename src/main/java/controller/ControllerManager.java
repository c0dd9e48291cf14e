/*
 * Keeps the controller's url and configuration in volatile statics, so a value set on one thread
 * is seen by readers on other threads.
 */
package controller;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad controller's url and configuration, as the last init response gave them.
 */
public final class ControllerManager {
    public static volatile String controllerUrl;
    /**
     * Starts as an empty object rather than null.
     */
    public static volatile JSONObject controllerConfig = new JSONObject();

    private ControllerManager() {
    }

    /**
     * Text that is not a JSON object leaves the previous configuration in place.
     */
    public static void updateControllerConfig(String config) {
        try {
            controllerConfig = new JSONObject(config);
        } catch (JSONException ignored) {
        }
    }
}
