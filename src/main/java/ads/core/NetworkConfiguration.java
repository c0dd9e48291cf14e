/*
 * The app key and user id are fixed at construction. The controller settings stay null until they
 * are set afterwards through the public field.
 */
package ads.core;

import app.config2.KeysetMultiHandler;

/**
 * What the network SDK is initialized with: the app key, the user id and the controller settings.
 */
public final class NetworkConfiguration {
    public final String applicationKey;
    public final String userId;
    public KeysetMultiHandler controllerSettings;

    public NetworkConfiguration(String applicationKey, String userId) {
        this.applicationKey = applicationKey;
        this.userId = userId;
    }
}
