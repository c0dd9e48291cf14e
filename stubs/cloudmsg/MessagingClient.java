// Stand-in for the cloud messaging API client: a client whose service is the messaging binder proxy.
package cloudmsg;

import gmsclient.ServiceClient;

public final class MessagingClient extends ServiceClient {
    public MessagingClient(MessagingServiceProxy service) {
        super(service);
    }
}
