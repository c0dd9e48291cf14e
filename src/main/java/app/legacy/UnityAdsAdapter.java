/*
 * A process-wide single instance whose load never contacts an ad network. It posts to the main
 * thread a failure that carries the unspecified public error code and a no-fill message naming the
 * placement. The callback always arrives after load has returned, even when load is called on the
 * main thread.
 */
package app.legacy;

import android.os.Handler;
import android.os.Looper;

import app.ads3.AdLoadListener;
import app.proto.PublicErrorCode;

import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsLoadOptions;

/**
 * Loads an ad for a placement. The ad network is not reachable here: every load answers no fill.
 */
public final class UnityAdsAdapter {
    private static final UnityAdsAdapter INSTANCE = new UnityAdsAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UnityAdsAdapter instance() {
        return INSTANCE;
    }

    public void load(String placementId, UnityAdsLoadOptions options, AdLoadListener listener) {
        // Posting rather than calling directly delivers the listener on the main thread, later in
        // the message queue.
        handler.post(() -> listener.onAdLoadFail(new UnityAdsError(
                PublicErrorCode.PUBLIC_ERROR_CODE_UNSPECIFIED.getNumber(), "No fill for placement " + placementId)));
    }
}
