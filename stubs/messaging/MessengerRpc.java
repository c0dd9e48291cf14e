// Stand-in for Firebase Messaging's Rpc to Google Play services: there is no Play services app to answer here.
package messaging;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class MessengerRpc {
    public Task<Bundle> sendBundle(Bundle data) {
        // Always fails, unlike Firebase's Rpc, which fails this way only without Play services.
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
