// Stand-in for cloud messaging's Rpc to Google Play services: the context its register calls are made from.
package cloudmsg;

import android.content.Context;

public final class MessagingRpc {
    public final Context context;

    public MessagingRpc(Context context) {
        this.context = context;
    }
}
