/*
 * Lazily installs a show API that does nothing, and reports every ad instance as not ready.
 */
package adapters;

import sdk.AdInstance;
import sdk.NetworkShowApi;

/** Holds the network adapters' show API; no network adapter holds a loaded ad here. */
public final class NetworkAdapterManager {
    public static NetworkShowApi api;

    private NetworkAdapterManager() {
    }

    public static synchronized void initialize() {
        // The synchronized null check stops a repeat call from replacing an API that was set
        // earlier.
        if (api == null) {
            // no adapter is loaded, so there is nothing to show
            api = (activity, adInstance, showParams) -> { };
        }
    }

    public static boolean isReady(AdInstance adInstance) {
        // Always false, whatever instance is passed, null included.
        return false;
    }
}
