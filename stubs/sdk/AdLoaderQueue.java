// Stand-in for Google Mobile Ads' queue of preloaded ad requests: there is no ad server, so every load answers no fill.
package sdk;

import android.util.Log;
import com.google.android.gms.internal.ads.hi0;
import com.google.android.gms.internal.ads.no0;

public class AdLoaderQueue {
    public final Object pending = new hi0();

    public synchronized void enqueue(no0 request) {
        ((hi0) pending).add(request);
    }

    /** Loads one request; with no ad server it fails at once and leaves the queue. */
    public synchronized void load(no0 request) {
        ((hi0) pending).c(request);
        Log.i("Ads", "No fill for preloaded request " + request.n0);
    }
}
