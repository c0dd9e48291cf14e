/*
 * Volatile statics, null until set; mediationType has a setter, while sessionKey is assigned
 * directly.
 */
package sdk;

/** The SDK's session settings: the mediation type the app runs under and the session key. */
public final class SettingsStore {
    public static volatile String mediationType;
    public static volatile String sessionKey;

    private SettingsStore() {
    }

    public static void setMediationType(String type) {
        mediationType = type;
    }
}
