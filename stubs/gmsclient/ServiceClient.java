// Stand-in for Play services' GmsClient: holds the service interface of a connected client.
package gmsclient;

public abstract class ServiceClient {
    private final Object service;

    protected ServiceClient(Object service) {
        this.service = service;
    }

    /**
     * Never throws, unlike GmsClient's, which throws when not connected.
     */
    public Object getService() {
        return service;
    }
}
