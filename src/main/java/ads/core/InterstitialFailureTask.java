/*
 * Runnable that logs one interstitial failure and passes it to the listener. Mode 0 reports a load
 * failure and any other mode reports a show failure. InterstitialListenerProxy builds it with the
 * instance id, error and listener, and hands it to post.
 */
package ads.core;

import ads3.InterstitialAdListener2;
import app.logging.ErrorInfo;

public final class InterstitialFailureTask implements Runnable {
    public final int mode;
    public final String instanceId;
    public final ErrorInfo error;
    public final InterstitialAdListener2 listener;

    @Override
    public final void run() {
        // Fields are copied to locals before the branch. The error's errorMessage must be
        // non-null, because String.concat throws on null.
        int mode = this.mode;
        InterstitialAdListener2 listener = this.listener;
        String instanceId = this.instanceId;
        ErrorInfo error = this.error;
        switch (mode) {
            case 0:
                AdapterFactory.log(instanceId, "onInterstitialAdLoadFailed() error = ".concat(error.errorMessage));
                listener.onInterstitialAdLoadFailed(instanceId, error);
                break;
            default:
                AdapterFactory.log(instanceId, "onInterstitialAdShowFailed() error = ".concat(error.errorMessage));
                listener.onInterstitialAdShowFailed(instanceId, error);
                break;
        }
    }

    public InterstitialFailureTask(InterstitialListenerProxy interstitialListenerProxy, String str, ErrorInfo errorInfo, InterstitialAdListener2 interstitialAdListener2, int mode) {
        this.mode = mode;
        this.instanceId = str;
        this.error = errorInfo;
        this.listener = interstitialAdListener2;
    }
}
