/*
 * Bundles the settings and store a client was built with; both references are kept as given and
 * are never replaced.
 */
package service;

/** A service client made from its settings and store. */
public final class ServiceClient {
    public final ServiceSettings settings;
    public final ServiceStore store;

    public ServiceClient(ServiceSettings settings, ServiceStore store) {
        this.settings = settings;
        this.store = store;
    }
}
