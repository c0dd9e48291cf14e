// Stand-in for the cloud messaging service's binder proxy: remote is the bound service's binder.
package cloudmsg;

import android.os.IBinder;

public final class MessagingServiceProxy {
    public final IBinder remote;

    public MessagingServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
